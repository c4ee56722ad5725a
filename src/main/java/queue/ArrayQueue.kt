package queue

class ArrayQueue<T : Any> {
    // ring buffer storage, its size is always a power of two
    @JvmField
    var a = arrayOfNulls<Any?>(16)

    // index of the first element
    @JvmField
    var b = 0

    // index after the last element
    @JvmField
    var c = 0

    /**
     * Equal indices always mean empty, because add grows the buffer as soon as they meet.
     */
    fun d(): Boolean = b == c

    fun a(element: T) {
        a[c] = element
        // Wraps by masking; with 16 slots, c = 15 becomes 16 and 15 = 0.
        c = (c + 1) and (a.size - 1)
        // The buffer just filled; grow now so full and empty never look alike.
        if (c == b) c()
    }

    @Suppress("UNCHECKED_CAST")
    fun e(): T? {
        if (b == c) return null
        val element = a[b]
        a[b] = null
        b = (b + 1) and (a.size - 1)
        return element as T
    }

    fun b() {
        b = 0
        c = 0
        // A fresh array of the same size drops references to the old elements.
        a = arrayOfNulls(a.size)
    }

    // Doubles the storage and moves the elements so that they start at index 0
    fun c() {
        val oldElements = a
        val newElements = arrayOfNulls<Any?>(oldElements.size * 2)
        // With 16 slots and b = 5, slots 5 to 15 go to 0 to 10, then 0 to 4 go to 11 to 15, and c
        // becomes 16.
        oldElements.copyInto(newElements, 0, b, oldElements.size)
        oldElements.copyInto(newElements, oldElements.size - b, 0, b)
        a = newElements
        b = 0
        c = oldElements.size
    }
}
