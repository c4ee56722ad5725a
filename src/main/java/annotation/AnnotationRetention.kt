/*
 * Defines three retention levels, with ordinals running from 0 for SOURCE to 2 for RUNTIME.
 */
package annotation

enum class AnnotationRetention {
    SOURCE,
    BINARY,
    RUNTIME
}
