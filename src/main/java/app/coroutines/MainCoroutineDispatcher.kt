@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Dispatcher base that also supports [Delay] and exposes an immediate variant.
 */
sealed class MainCoroutineDispatcher : CoroutineDispatcher(), Delay {
    /**
     * Returns the immediate variant of this dispatcher.
     */
    abstract val immediate: MainCoroutineDispatcher
}
