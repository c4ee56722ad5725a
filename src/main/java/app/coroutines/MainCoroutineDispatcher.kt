@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Dispatcher base that also supports [Delay] and exposes an immediate variant.
 */
sealed class MainCoroutineDispatcher : kotlinx.coroutines.MainCoroutineDispatcher(), Delay {
    /**
     * Returns the immediate variant of this dispatcher.
     */
    abstract override val immediate: MainCoroutineDispatcher
}
