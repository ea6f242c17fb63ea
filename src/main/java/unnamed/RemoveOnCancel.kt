/*
 * Cancel handler that removes its linked-list node on invoke, whatever the cause, including null.
 */
package unnamed

class RemoveOnCancel(val node: LinkedListNode) : CancelHandler() {
    override fun invoke(cause: Throwable?) { node.remove() }
    override fun toString(): String = "RemoveOnCancel[$node]"
}
