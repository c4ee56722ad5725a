/*
 * Checks how InputStreamSource.read fills a Buffer whose segments form a ring starting at head,
 * using a ByteArrayInputStream or a stream that throws. Each call is expected to add at most 8192
 * bytes, and to return -1 only at end of stream. A passed deadline, a thread interrupt, or a
 * getsockname AssertionError that carries a cause is expected to come out as an I/O exception.
 */
package streams

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InterruptedIOException

class InputStreamSourceTest {
    @Test
    fun readsInSegmentSizedStepsThenMinusOne() {
        val data = ByteArray(16384) { it.toByte() }
        val source = InputStreamSource(ByteArrayInputStream(data), Timeout())
        val sink = Buffer()
        // Reads until -1 with a count far above the data, so the 16384 bytes arriving in two steps
        // of 8192 shows that each call stops at 8192.
        val steps = generateSequence { source.read(sink, 100000).takeIf { it != -1L } }.toList()
        assertEquals(listOf(8192L, 8192L), steps)
        assertEquals(16384L, sink.size)
        val read = ArrayList<Byte>()
        var s = sink.head!!
        // Follows the ring from head until it returns to head, taking the bytes between pos and
        // limit of each segment so that the order check covers every segment.
        do { for (i in s.pos until s.limit) read.add(s.data[i]); s = s.next!! } while (s !== sink.head)
        assertEquals(data.toList(), read)
        // Two segments for 16384 bytes means the second read began a new segment instead of
        // writing into the first one.
        assertEquals(2, generateSequence(sink.head) { it.next.takeIf { n -> n !== sink.head } }.count())
    }

    @Test
    fun smallCountsEmptyStreamAndZeroCount() {
        val sink = Buffer()
        val source = InputStreamSource(ByteArrayInputStream(ByteArray(10)), Timeout())
        assertEquals(4L, source.read(sink, 4))
        // A count of zero gives 0, not -1, even though 6 bytes remain in the stream.
        assertEquals(0L, source.read(sink, 0))
        assertEquals(6L, source.read(sink, 100))
        // The 4 bytes and then the 6 bytes end up in a single segment, so the later read appended
        // to the existing tail.
        assertEquals(1, generateSequence(sink.head) { it.next.takeIf { n -> n !== sink.head } }.count())
        val empty = Buffer()
        // An empty stream gives -1, and the assertion below requires that no empty segment is left
        // behind in the sink.
        assertEquals(-1L, InputStreamSource(ByteArrayInputStream(ByteArray(0)), Timeout()).read(empty, 10))
        assertNull(empty.head)
        try { source.read(sink, -1); fail() } catch (e: IllegalArgumentException) {}
    }

    @Test
    fun timeoutAndGetsocknameErrorsBecomeIoFailures() {
        // A deadline one nanosecond in the past is already reached when the first read runs.
        val source = InputStreamSource(ByteArrayInputStream(ByteArray(10)), Timeout(System.nanoTime() - 1))
        try { source.read(Buffer(), 10); fail() } catch (e: InterruptedIOException) { assertEquals("deadline reached", e.message) }
        // The finally clause calls Thread.interrupted(), which clears the flag so it cannot leak
        // into later tests.
        Thread.currentThread().interrupt()
        try { InputStreamSource(ByteArrayInputStream(ByteArray(1)), Timeout()).read(Buffer(), 1); fail() }
        catch (e: InterruptedIOException) { assertEquals("interrupted", e.message) } finally { Thread.interrupted() }
        // This error carries a cause and is expected back wrapped in an IOException. The one with
        // the same message but no cause must reach the caller unchanged.
        val socket = AssertionError("getsockname failed", Exception("EBADF"))
        try { InputStreamSource(throwing(socket), Timeout()).read(Buffer(), 1); fail() }
        catch (e: IOException) { assertSame(socket, e.cause) }
        val other = AssertionError("getsockname failed")
        try { InputStreamSource(throwing(other), Timeout()).read(Buffer(), 1); fail() }
        catch (e: AssertionError) { assertSame(other, e) }
    }

    /**
     * Throws on every read, so the error comes from inside the source's call to the stream.
     */
    private fun throwing(e: AssertionError) = object : InputStream() {
        override fun read(): Int = throw e
        override fun read(b: ByteArray, off: Int, len: Int): Int = throw e
    }
}
