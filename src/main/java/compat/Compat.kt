package compat

import ed.d1_2

// Intentionally empty.
@d1_2(version = "1.6")
fun placeholder() {}
