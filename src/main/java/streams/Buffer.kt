package streams

/**
 * Bytes held in a circular list of [Segment]s from [head]; [size] counts the readable ones.
 */
class Buffer {
  @JvmField var head: Segment? = null

  var size: Long = 0L

  /** Returns the tail segment with room for at least [minimumCapacity] bytes, adding one if needed. */
  fun writableSegment(minimumCapacity: Int): Segment {
    require(minimumCapacity >= 1 && minimumCapacity <= Segment.SIZE) { "unexpected capacity" }
    val first = head
    if (first == null) {
      val result = SegmentPool.take()
      head = result
      result.prev = result
      result.next = result
      return result
    }
    val tail = first.prev!!
    return if (tail.limit + minimumCapacity > Segment.SIZE) tail.push(SegmentPool.take()) else tail
  }
}
