package de

/**
 * The stdlib markers that Kotlin puts on its read-only and mutable collection types: a_2 marks a
 * mapped (read-only) type, d_2 a mutable iterator.
 */
typealias a_2 = kotlin.jvm.internal.markers.KMappedMarker

typealias d_2 = kotlin.jvm.internal.markers.KMutableIterator
