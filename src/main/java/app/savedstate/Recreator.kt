/*
 * Re-instantiates the classes queued through SavedStateRegistry.runOnNextRecreation.
 * SavedStateProvider registers itself under COMPONENT_KEY and saves the queued class names as a
 * list under CLASSES_KEY; on the next ON_CREATE, Recreator consumes that bundle once, and for each
 * name it loads the class, calls its no-argument constructor and passes the owner to onRecreated.
 * Any other event, a missing list, or a failed load or construction throws.
 */
package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * On the owner's ON_CREATE, makes again each class that was passed to
 * [SavedStateRegistry.runOnNextRecreation] before the state was saved, and calls its onRecreated.
 */
internal class Recreator(private val owner: SavedStateRegistryOwner) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_CREATE) {
            throw AssertionError("Next event must be ON_CREATE")
        }
        // Removing itself first makes this a one-shot restore.
        source.lifecycle.removeObserver(this)
        // Null when no state was saved under COMPONENT_KEY; then no class is made.
        val bundle: Bundle = owner.getSavedStateRegistry()
            .consumeRestoredStateForKey(COMPONENT_KEY) ?: return
        val classes: List<String> = bundle.getStringArrayList(CLASSES_KEY)
            ?: throw IllegalStateException("Bundle with restored state for the component \"$COMPONENT_KEY\" must contain list of strings by the key \"$CLASSES_KEY\"")
        for (className in classes) {
            reflectiveNew(className)
        }
    }

    private fun reflectiveNew(className: String) {
        val clazz: Class<out SavedStateRegistry.AutoRecreated> = try {
            // initialize=false leaves static setup until the constructor runs; asSubclass throws
            // ClassCastException, uncaught here, for a class that is not AutoRecreated.
            Class.forName(className, false, Recreator::class.java.classLoader)
                .asSubclass(SavedStateRegistry.AutoRecreated::class.java)
        } catch (e: ClassNotFoundException) {
            throw RuntimeException("Class $className wasn't found", e)
        }
        val constructor = try {
            clazz.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw IllegalStateException("Class ${clazz.simpleName} must have default constructor in order to be automatically recreated", e)
        }
        // Lets a private no-argument constructor be called.
        constructor.isAccessible = true
        val newInstance: SavedStateRegistry.AutoRecreated = try {
            constructor.newInstance()
        } catch (e: Exception) {
            throw RuntimeException("Failed to instantiate $className", e)
        }
        newInstance.onRecreated(owner)
    }

    /** Saves the names of the classes to make again. */
    internal class SavedStateProvider(registry: SavedStateRegistry) : SavedStateRegistry.SavedStateProvider {
        /**
         * A set, so a class passed to runOnNextRecreation twice is made once.
         */
        private val classes: MutableSet<String> = mutableSetOf()

        init {
            // The registry refuses a second provider under COMPONENT_KEY, so there is one instance
            // per registry.
            registry.registerSavedStateProvider(COMPONENT_KEY, this)
        }

        override fun saveState(): Bundle = Bundle().apply {
            putStringArrayList(CLASSES_KEY, ArrayList(classes))
        }

        fun add(className: String) {
            classes.add(className)
        }
    }

    companion object {
        const val CLASSES_KEY = "classes_to_restore"
        const val COMPONENT_KEY = "androidx.savedstate.Restarter"
    }
}
