package annotation

/**
 * Reordering constants changes their ordinal values and compareTo results.
 */
enum class Retention2 {
    SOURCE,
    BINARY,
    RUNTIME
}
