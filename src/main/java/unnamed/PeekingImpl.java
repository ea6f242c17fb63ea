/*
 * Wraps an iterator and buffers at most one element for peek. next() returns the buffered element
 * before reading on.
 */
package unnamed;

import java.util.Iterator;

/** A peeking view of an iterator. */
public class PeekingImpl<E> implements PeekingIterator<E> {
    private final Iterator<? extends E> iterator;
    private boolean hasPeeked;
    private E peeked;

    public PeekingImpl(Iterator<? extends E> iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return hasPeeked || iterator.hasNext();
    }

    @Override
    public E next() {
        if (!hasPeeked) {
            return iterator.next();
        }
        // The buffer is cleared, so the next call reads from the wrapped iterator again.
        hasPeeked = false;
        E result = peeked;
        peeked = null;
        return result;
    }

    @Override
    public void remove() {
        // After a peek the wrapped iterator has already moved one past the element last returned,
        // so a remove there would hit the wrong element; the state check comes first.
        CommonUtils.checkStateWithObject(!hasPeeked, "Can't remove after you've peeked at next");
        iterator.remove();
    }

    @Override
    public E peek() {
        if (!hasPeeked) {
            // Peeking past the end fails the way the wrapped next() fails; repeated peeks return
            // the same element.
            peeked = iterator.next();
            hasPeeked = true;
        }
        return peeked;
    }
}
