// Stand-in for Guava's AbstractIterator (Guava is not on the class path); Guava's shape, see UnmodifiableIterator.
package com.google.common.collect;

import java.util.NoSuchElementException;

/** An iterator whose subclass supplies computeNext() and calls endOfData() when done. */
public abstract class AbstractIterator<T> extends UnmodifiableIterator<T> {
    private static final int NOT_READY = 0, READY = 1, DONE = 2, FAILED = 3;
    private int state = NOT_READY;
    private T next;

    protected AbstractIterator() {}

    /**
     * Guava's AbstractIterator also has peek(), which this stub lacks.
     */
    protected abstract T computeNext();

    protected final T endOfData() {
        state = DONE;
        return null;
    }

    @Override
    public final boolean hasNext() {
        if (state == FAILED) throw new IllegalStateException();
        if (state == NOT_READY) {
            state = FAILED;
            next = computeNext();
            if (state != DONE) state = READY;
        }
        return state == READY;
    }

    @Override
    public final T next() {
        if (!hasNext()) throw new NoSuchElementException();
        state = NOT_READY;
        T result = next;
        next = null;
        return result;
    }
}
