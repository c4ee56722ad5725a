package app.savedstate

import android.os.Bundle
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle

/**
 * Instances come only from create, because the constructor is private.
 */
public class SavedStateRegistryController private constructor(
    private val owner: SavedStateRegistryOwner
) {

    public val savedStateRegistry: SavedStateRegistry = SavedStateRegistry()

    // Set once performAttach has run
    private var attached = false

    /**
     * Call this method during initialization stage of the owner. Calling this method will force
     * initialization of the state recovery.
     */
    @MainThread
    public fun performAttach() {
        val lifecycle = owner.lifecycle
        // Attaching is allowed only while the owner is still INITIALIZED. At any later state it
        // throws IllegalStateException.
        check(
            lifecycle.currentState === Lifecycle.State.INITIALIZED
        ) { "Restarter must be created only during owner's initialization stage" }

        lifecycle.addObserver(Recreator(owner))
        savedStateRegistry.performAttach(lifecycle)

        // Marks the attach as done so that performRestore does not attach a second time.
        attached = true
    }

    /**
     * Call this method to restore a previously saved state.
     *
     * @param savedState The state previously provided by the [performSave] method. Can be null
     * if there was no previously saved state.
     */
    @MainThread
    public fun performRestore(savedState: Bundle?) {
        // A restore with no earlier attach attaches first, so the INITIALIZED check applies here
        // too.
        if (!attached) {
            performAttach()
        }
        val lifecycle = owner.lifecycle
        // State can be restored only before the owner reaches STARTED. CREATED is still accepted.
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is ${lifecycle.currentState}"
        }

        savedStateRegistry.performRestore(savedState)
    }

    @MainThread
    public fun performSave(outBundle: Bundle) {
        savedStateRegistry.performSave(outBundle)
    }

    public companion object {
        /**
         * Instantiates the controller for the owner.
         *
         * @param owner The owner of the SavedStateRegistry
         */
        @JvmStatic
        public fun create(owner: SavedStateRegistryOwner): SavedStateRegistryController {
            return SavedStateRegistryController(owner)
        }
    }
}
