package app.savedstate

import android.view.View

/**
 * Returns the [SavedStateRegistryOwner] associated with the [View] or `null`
 * if none is associated.
 */
@Deprecated(
    "Replaced by View.findViewTreeSavedStateRegistryOwner() from savedstate module",
    ReplaceWith("findViewTreeSavedStateRegistryOwner()", "androidx.savedstate.findViewTreeSavedStateRegistryOwner"),
    DeprecationLevel.HIDDEN
)
/**
 * HIDDEN stops new source from calling it, while already compiled callers still link. It delegates
 * to findOwner.
 */
public fun View.findViewTreeSavedStateRegistryOwner(): SavedStateRegistryOwner? = findOwner()
