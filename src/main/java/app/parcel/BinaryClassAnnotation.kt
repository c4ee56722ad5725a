/*
 * Marker for classes, stored in compiled class files but not readable at runtime.
 */
package app.parcel

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class BinaryClassAnnotation
