/*
 * Source-only marker for classes and properties, allowed more than once on one element.
 */
package app.parcel

@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class RepeatableMarker
