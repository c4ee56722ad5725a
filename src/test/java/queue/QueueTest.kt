/*
 * Exercises a lock-free task queue and a plain array queue: order, closing, the freeze of a full
 * core into a new one, and concurrent use with nothing lost or repeated. LockFreeTaskQueue is used
 * from the outside, while LockFreeTaskQueueCore is driven directly to show its return codes. As
 * the asserts show, addLast returns 0 when the item is added, 1 when the core is frozen and the
 * item must go to next(), and 2 once the core is closed.
 */
package queue

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

class QueueTest {
    @Test
    fun addsRemovesInOrderAndRefusesAddsOnceClosed() {
        // true selects single-consumer mode, the same flag the core test below uses.
        val q = LockFreeTaskQueue<String>(true)
        assertTrue(q.addLast("a") && q.addLast("b") && q.addLast("c"))
        assertEquals("a", q.removeFirstOrNull())
        assertEquals("b", q.removeFirstOrNull())
        q.close()
        assertTrue(q.isClosed())
        // Closing stops adds but not removes: c still comes out, then null.
        assertFalse(q.addLast("d"))
        assertEquals("c", q.removeFirstOrNull())
        assertNull(q.removeFirstOrNull())
        assertTrue(q.isEmpty())
    }

    @Test
    fun fullCoreFreezesIntoDoubleCoreKeepingOrder() {
        val core = LockFreeTaskQueueCore<Int>(8, true)
        // a single-consumer core keeps two slots free: 6 fit, the 7th freezes it
        repeat(6) { assertEquals(0, core.addLast(it)) }
        // The seventh add returns 1; the core is frozen, and 6 is not in it.
        assertEquals(1, core.addLast(6))
        assertEquals(0, core.removeFirstOrNull())
        val next = core.next()
        // Once next() has built the successor, removes from the old core return REMOVE_FROZEN. The
        // successor holds 1 to 5, since 0 was removed before that.
        assertSame(LockFreeTaskQueueCore.REMOVE_FROZEN, core.removeFirstOrNull())
        assertEquals(1, core.addLast(7))
        // A frozen core can no longer be closed, so close returns false.
        assertFalse(core.close())
        assertEquals(listOf(1, 2, 3, 4, 5), next.map { it })
        assertEquals(0, next.addLast(6))
        assertTrue(next.close())
        assertEquals(2, next.addLast(7))
        assertEquals(6, next.size())
        // Runs in both modes: 40 adds, 15 removes and 60 more adds leave 40 − 15 + 60 = 85 items,
        // still in order.
        for (single in listOf(true, false)) {
            val q = LockFreeTaskQueue<Int>(single)
            for (i in 0 until 40) q.addLast(i)
            for (i in 0 until 15) assertEquals(i, q.removeFirstOrNull())
            for (i in 40 until 100) q.addLast(i)
            assertEquals(85, q.size())
            assertEquals((15 until 100).toList(), q.map { it })
            q.close()
            assertFalse(q.addLast(100))
            for (i in 15 until 100) assertEquals(i, q.removeFirstOrNull())
        }
    }

    @Test
    fun concurrentProducersAndConsumersLoseAndRepeatNothing() {
        val q = LockFreeTaskQueue<Int>(false)
        val seen = ConcurrentHashMap.newKeySet<Int>()
        // Four producers each add 20000 distinct values, p * 20000 + i, for 80000 in all with no
        // value repeated.
        val producers = (0 until 4).map { p -> thread(isDaemon = true) { for (i in 0 until 20000) q.addLast(p * 20000 + i) } }
        val consumers = (0 until 2).map {
            // seen.add returns false for a value already taken, and the assertion catches that.
            // Consumers loop until all 80000 are seen.
            thread(isDaemon = true) { while (seen.size < 80000) q.removeFirstOrNull()?.let { assertTrue(seen.add(it)) } }
        }
        (producers + consumers).forEach { it.join(20000) }
        assertEquals(80000, seen.size)
        assertNull(q.removeFirstOrNull())
    }

    @Test
    fun arrayQueueGrowsWhenFullAcrossTheWrap() {
        val q = ArrayQueue<Int>()
        // Ten adds and ten removes move the head forward, so the next 30 adds wrap around the
        // array.
        for (i in 0 until 10) q.addLast(i)
        for (i in 0 until 10) assertEquals(i, q.removeFirstOrNull())
        for (i in 10 until 40) q.addLast(i)
        // Holding 30 elements has grown the backing array to 32 slots.
        assertEquals(32, q.elements.size)
        for (i in 10 until 40) assertEquals(i, q.removeFirstOrNull())
        assertTrue(q.isEmpty())
        q.addLast(1)
        // clear empties the queue, so the remove that follows returns null.
        q.clear()
        assertNull(q.removeFirstOrNull())
    }
}
