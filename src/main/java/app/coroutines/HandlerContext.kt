/*
 * Turns an Android Handler into a coroutine dispatcher with delay support: blocks and delayed
 * resumes are posted to the handler, and a refused post cancels the coroutine context and sends
 * the block to Dispatchers.IO. The public constructor builds the plain instance, and its immediate
 * property builds a twin that differs only in invokeImmediately and returns itself as immediate.
 * Equality and hashing use the handler's identity and that flag.
 */
package app.coroutines

import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.NonDisposableHandle
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.CancellationException

/**
 * Runs blocks on the thread of [handler]'s looper. The [immediate] variant runs a block at once
 * when it is already on that looper.
 */
@OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
internal class HandlerContext private constructor(
    private val handler: Handler,
    private val name: String?,
    private val invokeImmediately: Boolean
) : HandlerDispatcher() {

    constructor(handler: Handler, name: String? = null) : this(handler, name, false)

    override val immediate: HandlerContext =
        if (invokeImmediately) this else HandlerContext(handler, name, true)

    /**
     * The plain context dispatches every time; the immediate one dispatches only off the handler's
     * looper, so a resume on the main looper's own thread runs in place.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // post returns false once the looper is quitting or has quit.
        if (!handler.post(block)) cancelOnRejection(context, block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        // with(continuation) calls resumeUndispatched with this dispatcher as receiver, so the
        // resume runs inside the posted runnable without a second post.
        val block = Runnable { with(continuation) { resumeUndispatched(Unit) } }
        // Clamping to MAX_DELAY keeps uptime plus delay from overflowing a Long: a delay of
        // Long.MAX_VALUE becomes 4611686018427387903.
        if (handler.postDelayed(block, timeMillis.coerceAtMost(MAX_DELAY))) {
            // Removing the runnable on cancellation keeps a cancelled delay from resuming later.
            continuation.invokeOnCancellation { handler.removeCallbacks(block) }
        } else {
            cancelOnRejection(continuation.context, block)
        }
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        if (handler.postDelayed(block, timeMillis.coerceAtMost(MAX_DELAY))) {
            return DisposableHandle { handler.removeCallbacks(block) }
        }
        cancelOnRejection(context, block)
        return NonDisposableHandle
    }

    // The looper has quit: cancel the job and run the block elsewhere so it is not lost.
    private fun cancelOnRejection(context: CoroutineContext, block: Runnable) {
        context.cancel(CancellationException("The task was rejected, the handler underlying the dispatcher '$this' was closed"))
        Dispatchers.IO.dispatch(context, block)
    }

    override fun toString(): String {
        val str = name ?: handler.toString()
        return if (invokeImmediately) "$str.immediate" else str
    }

    override fun equals(other: Any?): Boolean =
        other is HandlerContext && other.handler === handler && other.invokeImmediately == invokeImmediately

    /**
     * 1231 and 1237 are Java's Boolean hash codes for true and false, xored with the handler's
     * identity hash to match equals.
     */
    override fun hashCode(): Int = System.identityHashCode(handler) xor if (invokeImmediately) 1231 else 1237

    private companion object {
        const val MAX_DELAY = Long.MAX_VALUE / 2
    }
}

/**
 * A handler on this looper; an async one (API 28 createAsync, before that the hidden constructor)
 * is not held back by sync barriers such as a pending layout.
 */
internal fun Looper.asHandler(async: Boolean): Handler {
    if (!async) return Handler(this)
    if (Build.VERSION.SDK_INT >= 28) return Handler.createAsync(this)
    val constructor = try {
        Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
    } catch (ignored: NoSuchMethodException) {
        return Handler(this)
    }
    // The arguments are the looper, no callback and async true; without that constructor a plain
    // synchronous handler is returned.
    return constructor.newInstance(this, null, true)
}
