/*
 * Marker for properties, kept only in source and dropped by the compiler.
 */
package app.parcel

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY)
annotation class PropertyAnnotation
