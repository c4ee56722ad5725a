package queue

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Makes a main dispatcher; of several factories the one with the highest [loadPriority] is used.
 */
interface DispatcherFactory {
    fun createDispatcher(allFactories: List<DispatcherFactory>): CoroutineDispatcher

    /** A hint added to the error when the dispatcher cannot be created, or null. */
    fun hintOnError(): String? = null

    fun loadPriority(): Int
}
