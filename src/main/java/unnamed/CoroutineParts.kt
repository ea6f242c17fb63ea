/*
 * Small building blocks: a ring buffer's raw storage, a runnable task type, a cancellation handler
 * type, and a circular list node whose remove unlinks in constant time.
 */
package unnamed

/** The storage of EventLoop's ring buffer: elements (a power-of-two array), tail and head indexes. */
class ArrayQueue<T : Any> {
    var elements: Array<Any?> = arrayOfNulls(16)
    var tail = 0
    var head = 0
}

/** A queued piece of work. */
fun interface Task<T> {
    fun run()
}

interface BaseChannel<in E>

/** Runs when a coroutine is cancelled. */
abstract class CancelHandler : (Throwable?) -> Unit {
    abstract override fun invoke(cause: Throwable?)
}

/** A node of a circular doubly linked list; alone it links to itself. */
open class LinkedListNode {
    var next: LinkedListNode = this
    var prev: LinkedListNode = this

    /** Unlinks this node; false if it was not in a list. */
    open fun remove(): Boolean {
        // A self-linked node is already out of any list, so a second remove does nothing and
        // returns false.
        if (next === this) return false
        prev.next = next
        next.prev = prev
        // Back to self-links, so a later remove sees the node as unlinked.
        next = this
        prev = this
        return true
    }
}
