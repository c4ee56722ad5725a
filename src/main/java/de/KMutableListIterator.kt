package de

import kotlin.jvm.internal.markers.KMutableIterator

/**
 * Adds no members; it only marks a mutable list iterator.
 */
interface KMutableListIterator : KMutableIterator
