package queue

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class a0_2<E : Any>(singleConsumer: Boolean) {
    /**
     * Declared as Any to match the Any field type given to the updater. Starts with a core of 8
     * slots.
     */
    @Volatile
    private var _cur: Any = b0_2<E>(8, singleConsumer)

    companion object {
        @JvmField
        val a = AtomicReferenceFieldUpdater.newUpdater(
            a0_2::class.java,
            Any::class.java,
            "_cur"
        )
    }

    fun b() {
        while (true) {
            val cur = _cur as b0_2<E>
            if (cur.d()) return
            // If this fails, another thread already swapped the core; the loop rereads _cur.
            a.compareAndSet(this, cur, cur.k())
        }
    }

    fun a(element: E): Boolean {
        while (true) { // lock-free loop on cur
            val cur = _cur as b0_2<E>
            // 0: added, 2: rejected, 1: swap in the next core and retry
            when (cur.a(element)) {
                0 -> return true
                2 -> return false
                // The core is closed; swap in its successor and retry the add there.
                1 -> {
                    a.compareAndSet(this, cur, cur.k())
                }
            }
        }
    }

    fun g(): E? {
        while (true) { // lock-free loop on cur
            val cur = _cur as b0_2<E>
            val result = cur.l()
            // Any value but the sentinel b0_2.t, null included, is returned; the sentinel means
            // move on to cur.k().
            if (result !== b0_2.t) return result as E?
            a.compareAndSet(this, cur, cur.k())
        }
    }

    /**
     * Reads the core once; under concurrent swaps the answer may already be stale.
     */
    fun c(): Int = (_cur as b0_2<E>).f()

    fun d(): Boolean = (_cur as b0_2<E>).g()

    fun e(): Boolean = (_cur as b0_2<E>).h()


    fun <R> f(transform: (E) -> R): List<R> = (_cur as b0_2<E>).i(transform)
}
