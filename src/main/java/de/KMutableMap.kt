package de

import kotlin.jvm.internal.markers.KMappedMarker

/**
 * Marks a mutable map; the nested Entry marks its entries.
 */
interface KMutableMap : KMappedMarker {
    interface Entry : KMappedMarker
}
