/*
 * Marker for type uses, stored in compiled class files but not readable at runtime.
 */
package app.parcel

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.TYPE)
annotation class TypeUseAnnotation
