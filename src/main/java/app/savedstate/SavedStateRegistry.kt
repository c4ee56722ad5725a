package app.savedstate

import android.os.Bundle
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Collects the state of the components of one owner: each registers a [SavedStateProvider] under a
 * key, [performSave] puts every provider's bundle into the owner's saved state, and after
 * [performRestore] a component reads its own back once with [consumeRestoredStateForKey].
 * Made only by [SavedStateRegistryController].
 */
class SavedStateRegistry internal constructor() {
    private val components = LinkedHashMap<String, SavedStateProvider>()
    private var attached = false
    private var restoredState: Bundle? = null
    private var recreatorProvider: Recreator.SavedStateProvider? = null

    // False between ON_STOP and the next ON_START: the state is saved by then.
    private var isAllowingSavingState = true

    /** True once [performRestore] has run, whether or not there was state to restore. */
    var isRestored = false
        private set

    fun interface SavedStateProvider {
        fun saveState(): Bundle
    }

    /** A class made again (no-argument constructor) when the owner is recreated. */
    interface AutoRecreated {
        fun onRecreated(owner: SavedStateRegistryOwner)
    }

    /** Returns the restored bundle for [key] once, then forgets it; null if there is none. */
    @MainThread
    fun consumeRestoredStateForKey(key: String): Bundle? {
        check(isRestored) { "You can consumeRestoredStateForKey only after super.onCreate of corresponding component" }
        val state = restoredState ?: return null
        val result = state.getBundle(key)
        state.remove(key)
        if (state.isEmpty) restoredState = null
        return result
    }

    @MainThread
    fun registerSavedStateProvider(key: String, provider: SavedStateProvider) {
        require(!components.containsKey(key)) { "SavedStateProvider with the given key is already registered" }
        components[key] = provider
    }

    @MainThread
    fun unregisterSavedStateProvider(key: String) {
        components.remove(key)
    }

    /** Makes a new [clazz] and calls its onRecreated when the owner is recreated. */
    @MainThread
    fun runOnNextRecreation(clazz: Class<out AutoRecreated>) {
        check(isAllowingSavingState) { "Can not perform this action after onSaveInstanceState" }
        val provider = recreatorProvider ?: Recreator.SavedStateProvider(this).also { recreatorProvider = it }
        try {
            clazz.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw IllegalArgumentException("Class ${clazz.simpleName} must have default constructor in order to be automatically recreated", e)
        }
        provider.add(clazz.name)
    }

    @MainThread
    internal fun performAttach(lifecycle: Lifecycle) {
        check(!attached) { "SavedStateRegistry was already attached." }
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                isAllowingSavingState = true
            } else if (event == Lifecycle.Event.ON_STOP) {
                isAllowingSavingState = false
            }
        })
        attached = true
    }

    @MainThread
    internal fun performRestore(savedState: Bundle?) {
        check(attached) { "You must call performAttach() before calling performRestore(Bundle)." }
        check(!isRestored) { "SavedStateRegistry was already restored." }
        restoredState = savedState?.getBundle(SAVED_COMPONENTS_KEY)
        isRestored = true
    }

    /** Writes the unconsumed restored state and every provider's bundle into [outBundle]. */
    @MainThread
    fun performSave(outBundle: Bundle) {
        val components = Bundle()
        restoredState?.let { components.putAll(it) }
        for ((key, provider) in this.components.entries.toList()) {
            components.putBundle(key, provider.saveState())
        }
        if (!components.isEmpty) {
            outBundle.putBundle(SAVED_COMPONENTS_KEY, components)
        }
    }

    private companion object {
        const val SAVED_COMPONENTS_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key"
    }
}
