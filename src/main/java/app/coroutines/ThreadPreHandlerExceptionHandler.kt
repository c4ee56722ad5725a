package app.coroutines

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ThreadPreHandlerExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * Looks up Thread.getUncaughtExceptionPreHandler by reflection once. Returns null when that
     * method is absent, not public or not static.
     */
    fun getPreHandler(): Method? {
        // A value other than this instance means the lookup has already been done
        if (_preHandler !== this) {
            return _preHandler as Method?
        }

        return runCatching {
            Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler").apply {
                require(Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers))
            }
        }.getOrNull().also { _preHandler = it }
    }

    /**
     * This instance marks "not yet looked up", so a cached null result can still be told apart
     * from no lookup.
     */
    @Volatile
    private var _preHandler: Any? = this

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only Android 8.x skips the pre-handler (which logs the crash) when a coroutine hands an
        // exception to the thread's handler; from API 28 the default handler calls it itself.
        if (Build.VERSION.SDK_INT in 26..27) {
            (getPreHandler()?.invoke(null) as? Thread.UncaughtExceptionHandler)
                ?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
