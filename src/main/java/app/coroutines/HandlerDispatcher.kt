@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Dispatcher base that also supports [Delay] and exposes an immediate variant.
 */
sealed class HandlerDispatcher : MainCoroutineDispatcher(), Delay {
    /**
     * Returns the immediate variant of this dispatcher.
     */
    abstract override val immediate: HandlerDispatcher
}
