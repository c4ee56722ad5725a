/*
 * Supplies the main coroutine dispatcher, backed by an asynchronous Handler on the Android main
 * looper. It throws IllegalStateException when there is no main looper.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines

import android.os.Looper
import kotlinx.coroutines.internal.MainDispatcherFactory
import kotlinx.coroutines.InternalCoroutinesApi

internal class AndroidMainDispatcherFactory : MainDispatcherFactory {
    override fun createDispatcher(allFactories: List<MainDispatcherFactory>): HandlerDispatcher =
            HandlerContext(Looper.getMainLooper()?.asHandler(async = true) ?: throw IllegalStateException("The main looper is not available"))

    override fun hintOnError(): String = "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used"

    /**
     * Half of Int.MAX_VALUE, so any factory that reports a higher loadPriority is chosen instead.
     */
    override val loadPriority: Int = Int.MAX_VALUE / 2
}
