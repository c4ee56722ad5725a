package compat

// Intentionally empty.
@SinceKotlin(version = "1.6")
fun placeholder() {}
