/*
 * Wraps a swappable LockFreeTaskQueueCore held in _cur, which starts with capacity 8. Each
 * operation reads the current core, delegates to it, and retries in a loop. When the core signals
 * that it is frozen, curUpdater does a compare-and-set to replace _cur with cur.next(). If another
 * thread already swapped _cur, the compare-and-set fails and the loop simply rereads it.
 */
package queue

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class LockFreeTaskQueue<E : Any>(singleConsumer: Boolean) {
    @Volatile
    private var _cur: Any = LockFreeTaskQueueCore<E>(8, singleConsumer)

    companion object {
        @JvmField
        val curUpdater = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeTaskQueue::class.java,
            Any::class.java,
            "_cur"
        )
    }

    fun close() {
        while (true) {
            val cur = _cur as LockFreeTaskQueueCore<E>
            if (cur.close()) return
            // Until the core reports it closed, move to its successor and retry.
            curUpdater.compareAndSet(this, cur, cur.next())
        }
    }

    fun addLast(element: E): Boolean {
        while (true) { // lock-free loop on cur
            val cur = _cur as LockFreeTaskQueueCore<E>
            // 0: added, 2: rejected, 1: swap in the next core and retry
            when (cur.addLast(element)) {
                0 -> return true
                2 -> return false
                1 -> {
                    // A result of 1 means this core can take no more. After advancing _cur, the
                    // element is offered again to the new core.
                    curUpdater.compareAndSet(this, cur, cur.next())
                }
            }
        }
    }

    fun removeFirstOrNull(): E? {
        while (true) { // lock-free loop on cur
            val cur = _cur as LockFreeTaskQueueCore<E>
            val result = cur.removeFirstOrNull()
            // Any value but the sentinel REMOVE_FROZEN, null included, is returned; the sentinel
            // means move on to cur.next().
            if (result !== LockFreeTaskQueueCore.REMOVE_FROZEN) return result as E?
            curUpdater.compareAndSet(this, cur, cur.next())
        }
    }

    /**
     * These read only the current core, so concurrent adds and removes may change the result right
     * after it returns.
     */
    fun size(): Int = (_cur as LockFreeTaskQueueCore<E>).size()

    fun isClosed(): Boolean = (_cur as LockFreeTaskQueueCore<E>).isClosed()

    fun isEmpty(): Boolean = (_cur as LockFreeTaskQueueCore<E>).isEmpty()


    fun <R> map(transform: (E) -> R): List<R> = (_cur as LockFreeTaskQueueCore<E>).map(transform)
}
