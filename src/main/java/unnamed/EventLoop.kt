/*
 * Coroutine dispatcher base that tracks users in one Long counter and holds an optional FIFO of
 * tasks. Unconfined uses count in the upper 32 bits, other uses in the lower bits. Once the count
 * drops to zero after a non-unconfined use, shutdown runs. Tasks go into a lazily created ring
 * buffer through enqueue and are run one at a time by processNextTask; nextTime tells the caller
 * whether work is ready.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

internal abstract class EventLoop : CoroutineDispatcher() {
    var useCount = 0L
    /**
     * Stays null until the first enqueue; null is read as an empty queue.
     */
    var queue: ArrayQueue<Task<*>>? = null
    var isShutdownRequested = false

    open fun shutdown() {}

    fun incrementUseCount(unconfined: Boolean) {
        useCount += useCountDelta(unconfined)
        // Only non-unconfined uses arm shutdown, so a loop used only unconfined is never shut down
        // by decrementUseCount.
        if (!unconfined) isShutdownRequested = true
    }

    /**
     * True only with at least one unconfined use: e.g. two plain uses plus one unconfined give
     * 4294967298, which is at least 4294967296.
     */
    fun isUnconfinedLoopActive(): Boolean = useCount >= useCountDelta(true)

    fun decrementUseCount(unconfined: Boolean) {
        useCount -= useCountDelta(unconfined)
        if (useCount > 0) return
        if (isShutdownRequested) shutdown()
    }

    /**
     * Unconfined adds 2^32 = 4294967296, keeping plain uses in the low 32 bits.
     */
    fun useCountDelta(unconfined: Boolean) = if (unconfined) (1L shl 32) else 1L

    fun enqueue(task: Task<*>) {
        var queue = this.queue
        if (queue == null) {
            queue = ArrayQueue()
            this.queue = queue
        }
        // ring buffer append; the array doubles once tail reaches head
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        // Masking with size - 1 wraps the index only when the array size is a power of two;
        // doubling preserves that.
        val newTail = (elements.size - 1) and (tail + 1)
        queue.tail = newTail
        val head = queue.head
        // Tail meeting head right after an append means every slot is full.
        if (newTail == head) {
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            // The head-to-end segment moves to the front, then the start-to-head segment follows
            // it. E.g. size 4, head 2: old slots 2,3 go to 0,1 and old slots 0,1 to 2,3, giving
            // head 0, tail 4 in an array of 8.
            elements.copyInto(newElements, startIndex = head)
            elements.copyInto(newElements, destinationOffset = elements.size - head, endIndex = head)
            queue.elements = newElements
            queue.head = 0
            queue.tail = size
        }
    }

    open val nextTime: Long
        get() {
            val queue = this.queue ?: return Long.MAX_VALUE
            if (queue.head != queue.tail)
                // Zero means a task can run right away; Long.MAX_VALUE means nothing is queued.
                return 0

            return Long.MAX_VALUE
        }


    fun processNextTask(): Boolean {
        val queue = this.queue
        if (queue != null) {
            val head = queue.head
            var task: Task<*>? = null
            if (head != queue.tail) {
                val elements = queue.elements
                val element = elements[head]
                // The slot is cleared so the array no longer keeps the task reachable.
                elements[head] = null
                queue.head = (head + 1) and (elements.size - 1)
                task = element as Task<*>
            }
            if (task != null) {
                // The head has already moved on, so a task that throws is still removed from the
                // queue.
                task.run()
                return true
            }
        }
        return false
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
