package queue

class ArrayQueue<T : Any> {
    // ring buffer storage, its size is always a power of two
    @JvmField
    var elements = arrayOfNulls<Any?>(16)

    // index of the first element
    @JvmField
    var head = 0

    // index after the last element
    @JvmField
    var tail = 0

    /**
     * Equal indices always mean empty, because add grows the buffer as soon as they meet.
     */
    fun isEmpty(): Boolean = head == tail

    fun addLast(element: T) {
        elements[tail] = element
        // Wraps by masking; with 16 slots, tail = 15 becomes 16 and 15 = 0.
        tail = (tail + 1) and (elements.size - 1)
        // The buffer just filled; grow now so full and empty never look alike.
        if (tail == head) ensureCapacity()
    }

    @Suppress("UNCHECKED_CAST")
    fun removeFirstOrNull(): T? {
        if (head == tail) return null
        val element = elements[head]
        elements[head] = null
        head = (head + 1) and (elements.size - 1)
        return element as T
    }

    fun clear() {
        head = 0
        tail = 0
        // A fresh array of the same size drops references to the old elements.
        elements = arrayOfNulls(elements.size)
    }

    // Doubles the storage and moves the elements so that they start at index 0
    fun ensureCapacity() {
        val oldElements = elements
        val newElements = arrayOfNulls<Any?>(oldElements.size * 2)
        // With 16 slots and head = 5, slots 5 to 15 go to 0 to 10, then 0 to 4 go to 11 to 15, and
        // tail becomes 16.
        oldElements.copyInto(newElements, 0, head, oldElements.size)
        oldElements.copyInto(newElements, oldElements.size - head, 0, head)
        elements = newElements
        head = 0
        tail = oldElements.size
    }
}
