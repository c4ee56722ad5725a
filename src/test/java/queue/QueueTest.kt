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
        val q = a0_2<String>(true)
        assertTrue(q.a("a") && q.a("b") && q.a("c"))
        assertEquals("a", q.g())
        assertEquals("b", q.g())
        q.b()
        assertTrue(q.d())
        assertFalse(q.a("d"))
        assertEquals("c", q.g())
        assertNull(q.g())
        assertTrue(q.e())
    }

    @Test
    fun fullCoreFreezesIntoDoubleCoreKeepingOrder() {
        val core = b0_2<Int>(8, true)
        // a single-consumer core keeps two slots free: 6 fit, the 7th freezes it
        repeat(6) { assertEquals(0, core.a(it)) }
        assertEquals(1, core.a(6))
        assertEquals(0, core.l())
        val next = core.k()
        assertSame(b0_2.t, core.l())
        assertEquals(1, core.a(7))
        assertFalse(core.d())
        assertEquals(listOf(1, 2, 3, 4, 5), next.i { it })
        assertEquals(0, next.a(6))
        assertTrue(next.d())
        assertEquals(2, next.a(7))
        assertEquals(6, next.f())
        for (single in listOf(true, false)) {
            val q = a0_2<Int>(single)
            for (i in 0 until 40) q.a(i)
            for (i in 0 until 15) assertEquals(i, q.g())
            for (i in 40 until 100) q.a(i)
            assertEquals(85, q.c())
            assertEquals((15 until 100).toList(), q.f { it })
            q.b()
            assertFalse(q.a(100))
            for (i in 15 until 100) assertEquals(i, q.g())
        }
    }

    @Test
    fun concurrentProducersAndConsumersLoseAndRepeatNothing() {
        val q = a0_2<Int>(false)
        val seen = ConcurrentHashMap.newKeySet<Int>()
        val producers = (0 until 4).map { p -> thread(isDaemon = true) { for (i in 0 until 20000) q.a(p * 20000 + i) } }
        val consumers = (0 until 2).map {
            thread(isDaemon = true) { while (seen.size < 80000) q.g()?.let { assertTrue(seen.add(it)) } }
        }
        (producers + consumers).forEach { it.join(20000) }
        assertEquals(80000, seen.size)
        assertNull(q.g())
    }

    @Test
    fun arrayQueueGrowsWhenFullAcrossTheWrap() {
        val q = ArrayQueue<Int>()
        for (i in 0 until 10) q.a(i)
        for (i in 0 until 10) assertEquals(i, q.e())
        for (i in 10 until 40) q.a(i)
        assertEquals(32, q.a.size)
        for (i in 10 until 40) assertEquals(i, q.e())
        assertTrue(q.d())
        q.a(1)
        q.b()
        assertNull(q.e())
    }
}
