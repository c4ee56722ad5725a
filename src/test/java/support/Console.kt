package support

import android.os.Looper
import app.preferences.ServerUrlPrefs
import org.robolectric.Shadows.shadowOf
import stubs.server.ConsoleStubServer

/**
 * The console stand-in on 127.0.0.1 with the app's server settings pointed at it.
 */
object Console {

    fun start(): ConsoleStubServer {
        val server = ConsoleStubServer.start()
        ServerUrlPrefs.apiServerUrl = server.url()
        ServerUrlPrefs.oauthServerUrl = server.url()
        ServerUrlPrefs.mobileWebServerUrl = server.url()
        return server
    }
}

/**
 * Runs the main looper until [done] holds: answers of the console arrive from OkHttp's threads.
 */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not reached in $timeoutMs ms")
        Thread.sleep(10)
    }
}
