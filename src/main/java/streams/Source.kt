package streams

import java.io.Closeable
import java.io.IOException

/**
 * Supplies bytes: [read] moves up to byteCount bytes into the sink and returns how many, or -1 at
 * the end.
 */
interface Source : Closeable {
  @Throws(IOException::class)
  fun read(sink: Buffer, byteCount: Long): Long

  fun timeout(): Timeout

  @Throws(IOException::class)
  override fun close()
}

/**
 * Android's getsockname can fail with an AssertionError that wraps the real cause; it is an I/O
 * failure, not a bug.
 */
val AssertionError.isAndroidGetsocknameError: Boolean
  get() = cause != null && message?.contains("getsockname failed") == true
