/*
 * Iterator that can return its next element without moving past it.
 */
package unnamed;

import java.util.Iterator;

/** An iterator that can show its next element without moving past it. */
public interface PeekingIterator<E> extends Iterator<E> {
    E peek();
}
