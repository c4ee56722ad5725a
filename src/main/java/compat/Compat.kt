package compat

import kotlin.SinceKotlin as d1_2

// Intentionally empty.
@d1_2(version = "1.6")
fun placeholder() {}
