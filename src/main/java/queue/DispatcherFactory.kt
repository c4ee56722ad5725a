@file:OptIn(InternalCoroutinesApi::class)

package queue

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.MainDispatcherFactory

/**
 * kotlinx.coroutines' factory of a main dispatcher: of several factories the one with the highest
 * loadPriority is used.
 */
typealias DispatcherFactory = MainDispatcherFactory
