/*
 * Sending side of a channel: offer reports as a Boolean whether the element was accepted, and
 * close takes a cause.
 */
package unnamed

public interface SendChannel<in E> : BaseChannel<E> {

    public fun offer(element: E): Boolean

    public fun close(cause: Throwable): Boolean

}
