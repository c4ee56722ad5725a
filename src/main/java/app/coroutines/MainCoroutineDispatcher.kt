package app.coroutines

import dispatch.CoroutineDispatcher
import dispatch.Delay

/**
 * Dispatcher base that also supports [Delay] and exposes an immediate variant.
 */
sealed class MainCoroutineDispatcher : CoroutineDispatcher(), Delay {
    /**
     * Returns the immediate variant of this dispatcher.
     */
    abstract val immediate: MainCoroutineDispatcher
}
