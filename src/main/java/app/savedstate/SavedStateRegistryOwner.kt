package app.savedstate

import androidx.lifecycle.LifecycleOwner

/**
 * A LifecycleOwner that also provides a SavedStateRegistry, for generic code that knows only this
 * owner type.
 */
interface SavedStateRegistryOwner: LifecycleOwner {
    /**
     * Returns [SavedStateRegistry] of this object. This method is intended to use only in the
     * generic code, which works with [SavedStateRegistryOwner]s. If you are the owner and you write
     * [SavedStateRegistry] consumer, you should have access to this registry by other means: query
     * it directly in Activity or use delegates in Fragment.
     */
    fun getSavedStateRegistry(): SavedStateRegistry
}
