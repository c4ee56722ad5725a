package streams

import java.io.InterruptedIOException

/**
 * How long an operation may take: none by default, or until [deadlineNanoTime] (System.nanoTime).
 */
open class Timeout(private val deadlineNanoTime: Long? = null) {
  /** Throws when the thread is interrupted or the deadline has passed. */
  @Throws(InterruptedIOException::class)
  open fun throwIfReached() {
    if (Thread.currentThread().isInterrupted) {
      throw InterruptedIOException("interrupted")
    }
    if (deadlineNanoTime != null && deadlineNanoTime - System.nanoTime() <= 0) {
      throw InterruptedIOException("deadline reached")
    }
  }
}
