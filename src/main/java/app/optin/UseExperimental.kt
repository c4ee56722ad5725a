/*
 * Declares a deprecated annotation that names marker annotation classes and may sit on classes,
 * properties, constructors, functions, accessors, parameters, local variables, files and type
 * aliases. The suggested replacement is OptIn.
 */
package app.optin

import kotlin.reflect.KClass

@Deprecated(
    message = "This annotation has been replaced by `@OptIn`",
    replaceWith = ReplaceWith(
        "OptIn",
        "androidx.annotation.OptIn"
    )
)
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.FILE,
    AnnotationTarget.TYPEALIAS
)
/**
 * The vararg takes any number of annotation classes, from none to several in one use.
 */
annotation class UseExperimental(
        vararg val markerClass: KClass<out Annotation>
)
