/*
 * Adapts a java.io.InputStream to Source by reading straight into the tail segment of the sink
 * buffer. Each read checks the timeout, copies at most the free space left in one segment, and
 * then advances the segment limit and the buffer size. At end of stream, a tail segment that
 * received no bytes is returned to the pool.
 */
package streams

import java.io.IOException
import java.io.InputStream

class InputStreamSource(
  /**
   * `input`은 `read()` 호출을 통해 데이터를 읽기 위해 사용됩니다.
   */
  val input: InputStream,
  val timeout: Timeout,
) : Source {
  @Throws(IOException::class)
  override fun close() = input.close()

  @Throws(IOException::class)
  override fun read(sink: Buffer, byteCount: Long): Long {
    require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
    if (byteCount == 0L) return 0L

    try {
      timeout.throwIfReached()
      val tail = sink.writableSegment(1)
      // For example, if SIZE minus the tail limit is 192 and byteCount is 1000, at most 192 bytes
      // are read.
      val maxToCopy = minOf(byteCount, (Segment.SIZE - tail.limit).toLong()).toInt()

      val bytesRead = input.read(tail.data, tail.limit, maxToCopy)
      if (bytesRead == -1) {
        if (tail.pos == tail.limit) {
          // We allocated a tail segment, but didn't end up needing it. Recycle!
          sink.head = tail.pop()
          SegmentPool.recycle(tail)
        }
        return -1L
      }
      tail.limit += bytesRead
      sink.size += bytesRead.toLong()
      return bytesRead.toLong()
    } catch (e: AssertionError) {
      // Only the Android getsockname AssertionError is rethrown as an IOException; every other
      // AssertionError propagates unchanged.
      if (e.isAndroidGetsocknameError) throw IOException(e)
      throw e
    }
  }

  override fun timeout(): Timeout = timeout

  override fun toString() = "source($input)"
}
