package queue

import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.atomic.AtomicReferenceArray

/**
 * The lock-free ring buffer under [LockFreeTaskQueue]: a fixed power-of-two [capacity] and one
 * state word that holds head, tail and the FROZEN and CLOSED bits. A full core is frozen and copied
 * into a core of twice the size ([next]); a closed core refuses adds.
 *
 * [addLast] returns 0 (added), 1 (frozen: go to [next]) or 2 (closed); [removeFirstOrNull] returns
 * null when empty and [REMOVE_FROZEN] when frozen.
 */
class LockFreeTaskQueueCore<E : Any>(
    private val capacity: Int,
    private val singleConsumer: Boolean
) {
    private val mask = capacity - 1
    private val _next = AtomicReference<LockFreeTaskQueueCore<E>?>(null)
    private val _state = AtomicLong(0L)
    private val array = AtomicReferenceArray<Any?>(capacity)

    init {
        check(mask <= MAX_CAPACITY_MASK)
        check(capacity and mask == 0)
    }

    fun isEmpty(): Boolean = _state.get().let { head(it) == tail(it) }

    fun size(): Int = _state.get().let { (tail(it) - head(it)) and MAX_CAPACITY_MASK }

    fun close(): Boolean {
        while (true) {
            val state = _state.get()
            if (state and CLOSED_MASK != 0L) return true // already closed
            if (state and FROZEN_MASK != 0L) return false // frozen: the caller closes the next core
            if (_state.compareAndSet(state, state or CLOSED_MASK)) return true
        }
    }

    fun addLast(element: E): Int {
        while (true) {
            val state = _state.get()
            if (state and (FROZEN_MASK or CLOSED_MASK) != 0L) {
                return if (state and CLOSED_MASK != 0L) ADD_CLOSED else ADD_FROZEN
            }
            val head = head(state)
            val tail = tail(state)
            // One slot stays free beyond the head for a single consumer that has not cleared it yet.
            if ((tail + 2) and mask == head and mask) return ADD_FROZEN
            if (!singleConsumer && array.get(tail and mask) != null) {
                // A consumer has not cleared the slot yet: copy small or nearly full queues, else spin.
                if (capacity < MIN_ADD_SPIN_CAPACITY || (tail - head) and MAX_CAPACITY_MASK > capacity shr 1) {
                    return ADD_FROZEN
                }
                continue
            }
            val newTail = (tail + 1) and MAX_CAPACITY_MASK
            if (_state.compareAndSet(state, updateTail(state, newTail))) {
                array.set(tail and mask, element)
                // A copy made between the tail update and the write holds a placeholder: fill it.
                var cur = this
                while (true) {
                    if (cur._state.get() and FROZEN_MASK == 0L) break
                    cur = cur.next().fillPlaceholder(tail, element) ?: break
                }
                return ADD_SUCCESS
            }
        }
    }

    private fun fillPlaceholder(index: Int, element: E): LockFreeTaskQueueCore<E>? {
        val old = array.get(index and mask)
        if (old is Placeholder && old.index == index) {
            array.set(index and mask, element)
            return this
        }
        return null
    }

    fun removeFirstOrNull(): Any? {
        while (true) {
            val state = _state.get()
            if (state and FROZEN_MASK != 0L) return REMOVE_FROZEN
            val head = head(state)
            val tail = tail(state)
            if ((tail and mask) == (head and mask)) return null // empty
            val element = array.get(head and mask)
            if (element == null) {
                // The add has taken the slot but not written it yet.
                if (singleConsumer) return null
                continue
            }
            if (element is Placeholder) return null
            val newHead = (head + 1) and MAX_CAPACITY_MASK
            if (_state.compareAndSet(state, updateHead(state, newHead))) {
                array.set(head and mask, null)
                return element
            }
            if (!singleConsumer) continue
            var cur: LockFreeTaskQueueCore<E>? = this
            while (cur != null) {
                cur = cur.removeSlowPath(head, newHead)
            }
            return element
        }
    }

    private fun removeSlowPath(oldHead: Int, newHead: Int): LockFreeTaskQueueCore<E>? {
        while (true) {
            val state = _state.get()
            val head = head(state)
            check(head == oldHead) { "This queue can have only one consumer" }
            if (state and FROZEN_MASK != 0L) {
                // Frozen meanwhile: the element was copied to the next core; drop it there too.
                return next().apply { array.set(head and mask, null) }
            }
            if (_state.compareAndSet(state, updateHead(state, newHead))) {
                array.set(head and mask, null)
                return null
            }
        }
    }

    fun next(): LockFreeTaskQueueCore<E> = allocateOrGetNextCopy(markFrozen())

    private fun markFrozen(): Long {
        while (true) {
            val state = _state.get()
            if (state and FROZEN_MASK != 0L) return state
            val frozen = state or FROZEN_MASK
            if (_state.compareAndSet(state, frozen)) return frozen
        }
    }

    private fun allocateOrGetNextCopy(state: Long): LockFreeTaskQueueCore<E> {
        while (true) {
            _next.get()?.let { return it }
            _next.compareAndSet(null, allocateNextCopy(state))
        }
    }

    private fun allocateNextCopy(state: Long): LockFreeTaskQueueCore<E> {
        val next = LockFreeTaskQueueCore<E>(capacity * 2, singleConsumer)
        val tail = tail(state)
        var index = head(state)
        while (index and mask != tail and mask) {
            // A slot taken by an unfinished add is copied as a placeholder.
            next.array.set(index and next.mask, array.get(index and mask) ?: Placeholder(index))
            index++
        }
        next._state.set(state and FROZEN_MASK.inv())
        return next
    }

    @Suppress("UNCHECKED_CAST")
    fun <R> map(transform: (E) -> R): List<R> {
        val res = ArrayList<R>(capacity)
        val state = _state.get()
        val tail = tail(state)
        var index = head(state)
        while (index and mask != tail and mask) {
            val element = array.get(index and mask)
            if (element != null && element !is Placeholder) res.add(transform(element as E))
            index++
        }
        return res
    }

    fun isClosed(): Boolean = _state.get() and CLOSED_MASK != 0L

    /** Put in a slot whose add had not written its element when the core was copied. */
    private class Placeholder(@JvmField val index: Int)

    companion object {
        private const val CAPACITY_BITS = 30
        private const val MAX_CAPACITY_MASK = (1 shl CAPACITY_BITS) - 1
        private const val HEAD_MASK = MAX_CAPACITY_MASK.toLong()
        private const val TAIL_SHIFT = CAPACITY_BITS
        private const val TAIL_MASK = MAX_CAPACITY_MASK.toLong() shl TAIL_SHIFT
        private const val FROZEN_MASK = 1L shl (TAIL_SHIFT + CAPACITY_BITS)
        private const val CLOSED_MASK = 1L shl (TAIL_SHIFT + CAPACITY_BITS + 1)
        private const val MIN_ADD_SPIN_CAPACITY = 1024

        private const val ADD_SUCCESS = 0
        private const val ADD_FROZEN = 1
        private const val ADD_CLOSED = 2

        /** What [removeFirstOrNull] returns from a frozen core: take the element from the next core. */
        @JvmField
        val REMOVE_FROZEN: Any = object {
            override fun toString() = "REMOVE_FROZEN"
        }

        private fun head(state: Long): Int = (state and HEAD_MASK).toInt()
        private fun tail(state: Long): Int = ((state and TAIL_MASK) shr TAIL_SHIFT).toInt()
        private fun updateHead(state: Long, newHead: Int): Long = (state and HEAD_MASK.inv()) or newHead.toLong()
        private fun updateTail(state: Long, newTail: Int): Long =
            (state and TAIL_MASK.inv()) or (newTail.toLong() shl TAIL_SHIFT)
    }
}
