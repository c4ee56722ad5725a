/*
 * Marker for type uses, kept only in source and discarded on compilation.
 */
package app.parcel

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class SourceTypeUseAnnotation
