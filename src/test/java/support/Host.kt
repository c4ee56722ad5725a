package support

import android.content.pm.PackageManager
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import stubs.keystore.AndroidKeyStoreStandIn
import stubs.server.ConsoleStubServer

/**
 * The parts of a process start that Android does and Robolectric leaves out. Each test is a new
 * run of the app, but the JVM's static state lives on from the test before.
 */

/**
 * Before the Application is made (a Robolectric plugin, listed in META-INF/services): the device's
 * keystore, and the process-wide lifecycle as a new process has it (no observers, no screens).
 */
class ProcessStart : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        AndroidKeyStoreStandIn.install()
        val owner = ProcessLifecycleOwner.get()
        mapOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true,
            "mRegistry" to LifecycleRegistry(owner)).forEach { (field, value) ->
            ProcessLifecycleOwner::class.java.getDeclaredField(field).apply { isAccessible = true }.set(owner, value)
        }
    }
}

/**
 * Before the first screen: the manifest's content providers, which Android creates at the process
 * start and Robolectric only when they are looked up (the lifecycle-process initializer among them,
 * so that ProcessLifecycleOwner follows the screens). With [console], the console stand-in runs on
 * 127.0.0.1 for the test, the app's server settings pointed at it.
 */
class AppHost(private val console: Boolean = false) : ExternalResource() {
    lateinit var server: ConsoleStubServer

    override fun before() {
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
            ?.forEach { app.contentResolver.acquireContentProviderClient(it.authority)?.close() }
        if (console) server = Console.start()
    }

    override fun after() {
        if (console) server.stop()
    }
}
