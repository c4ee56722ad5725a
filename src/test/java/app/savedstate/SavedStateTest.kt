/*
 * Drives the saved-state registry through hand-made owners. State saved by one controller is
 * restored into a fresh owner, views find an owner through their parent, and calls made out of
 * order throw.
 */
package app.savedstate

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SavedStateTest {
    class Owner : SavedStateRegistryOwner {
        val reg = LifecycleRegistry(this)
        val controller = SavedStateRegistryController.create(this)
        override fun getLifecycle(): Lifecycle = reg
        override fun getSavedStateRegistry() = controller.savedStateRegistry
        /**
         * Restore comes before ON_CREATE; the last check of the second test shows that restoring
         * after it throws.
         */
        fun created(state: Bundle?) = apply {
            controller.performRestore(state)
            reg.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        }
    }

    /**
     * The registry creates this class itself on recreation, so it records the owner in the
     * companion for the test to read.
     */
    class Again : SavedStateRegistry.AutoRecreated {
        override fun onRecreated(owner: SavedStateRegistryOwner) { recreatedFor = owner }
    }

    companion object { var recreatedFor: SavedStateRegistryOwner? = null }

    @Test
    fun stateSavedByOneControllerIsRestoredByAnotherAndViewsFindTheOwner() {
        val a = Owner().created(null)
        a.getSavedStateRegistry().registerSavedStateProvider("k") { Bundle().apply { putString("v", "hi") } }
        val out = Bundle().also { a.controller.performSave(it) }
        val b = Owner().created(out)
        assertEquals("hi", b.getSavedStateRegistry().consumeRestoredStateForKey("k")!!.getString("v"))
        // Restored state is handed out once per key; a second consume returns null.
        assertNull(b.getSavedStateRegistry().consumeRestoredStateForKey("k"))
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val child = TextView(parent.context).also { parent.addView(it) }
        // Until setOwner is called on the parent, the child finds no owner; afterwards it finds
        // the parent's owner through the view tree.
        assertNull(child.findOwner())
        parent.setOwner(a)
        assertSame(a, child.findOwner())
    }

    @Test
    fun recreationUnconsumedStateAndLifecycleChecks() {
        val a = Owner().created(null)
        val registry = a.getSavedStateRegistry()
        registry.runOnNextRecreation(Again::class.java)
        registry.registerSavedStateProvider("k") { Bundle() }
        // A second provider under a key that is already registered is refused.
        expect<IllegalArgumentException> { registry.registerSavedStateProvider("k") { Bundle() } }
        val first = Bundle().also { a.controller.performSave(it) }
        recreatedFor = null
        val b = Owner().created(first)
        assertSame(b, recreatedFor)
        val second = Bundle().also { b.controller.performSave(it) }
        // b never consumed k, so b's save carries the unconsumed state forward and a third owner
        // still finds it.
        assertNotNull(Owner().created(second).getSavedStateRegistry().consumeRestoredStateForKey("k"))
        b.reg.handleLifecycleEvent(Lifecycle.Event.ON_START)
        b.reg.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // Once b has gone through ON_STOP, asking for another recreation is refused.
        expect<IllegalStateException> { b.getSavedStateRegistry().runOnNextRecreation(Again::class.java) }
        // Consuming before the owner has restored anything throws.
        expect<IllegalStateException> { Owner().getSavedStateRegistry().consumeRestoredStateForKey("k") }
        val late = Owner().apply { reg.handleLifecycleEvent(Lifecycle.Event.ON_CREATE) }
        expect<IllegalStateException> { late.controller.performRestore(null) }
    }

    private inline fun <reified T : Throwable> expect(block: () -> Unit) {
        // fail() throws an AssertionError inside the try, so the check against T rethrows it
        // instead of swallowing it.
        try { block(); fail() } catch (e: Throwable) { if (e !is T) throw e }
    }
}
