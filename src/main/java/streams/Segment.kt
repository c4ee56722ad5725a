package streams

/**
 * A piece of a [Buffer]: bytes pos until limit of [data] are readable, limit until [SIZE] are free.
 * The segments of a buffer form a circular list.
 */
class Segment {
  @JvmField val data: ByteArray = ByteArray(SIZE)
  @JvmField var pos: Int = 0
  @JvmField var limit: Int = 0
  @JvmField var next: Segment? = null
  @JvmField var prev: Segment? = null

  /** Takes this segment out of its list and returns the one after it, or null if it was alone. */
  fun pop(): Segment? {
    val result = if (next !== this) next else null
    prev!!.next = next
    next!!.prev = prev
    next = null
    prev = null
    return result
  }

  /** Puts [segment] after this one and returns it. */
  fun push(segment: Segment): Segment {
    segment.prev = this
    segment.next = next
    next!!.prev = segment
    next = segment
    return segment
  }

  companion object {
    const val SIZE = 8192
  }
}
