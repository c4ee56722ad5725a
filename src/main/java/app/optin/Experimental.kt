/*
 * Declares a deprecated meta-annotation for marker annotations whose level defaults to ERROR; the
 * suggested replacement is RequiresOptIn.
 */
package app.optin

@Deprecated(
    message = "This annotation has been replaced by `@RequiresOptIn`",
    replaceWith = ReplaceWith(
        "RequiresOptIn",
        "androidx.annotation.RequiresOptIn"
    )
)
/**
 * BINARY retention keeps the annotation in class files but hides it from runtime reflection.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class Experimental(
        val level: Level = Level.ERROR

) {
    enum class Level {
        WARNING,
        ERROR
    }
}
