package streams

/**
 * Keeps up to [MAX_SIZE] bytes of unused segments so buffers need not allocate new ones.
 */
object SegmentPool {
  const val MAX_SIZE = 64 * 1024L

  private var next: Segment? = null
  private var byteCount = 0L

  fun take(): Segment {
    synchronized(this) {
      next?.let { result ->
        next = result.next
        result.next = null
        byteCount -= Segment.SIZE
        return result
      }
    }
    return Segment()
  }

  fun recycle(segment: Segment) {
    require(segment.next == null && segment.prev == null)
    synchronized(this) {
      if (byteCount + Segment.SIZE > MAX_SIZE) return // pool is full
      byteCount += Segment.SIZE
      segment.next = next
      segment.pos = 0
      segment.limit = 0
      next = segment
    }
  }
}
