/*
 * A subclass supplies delegate(), and iteration and size go to it. Every other AbstractCollection
 * method is built on those two, so contains walks the iterator and add throws
 * UnsupportedOperationException unless overridden.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/** A collection that forwards to delegate(). */
public abstract class DelegatingCollection<E> extends AbstractCollection<E> {
    protected abstract Collection<E> delegate();

    @Override
    public Iterator<E> iterator() {
        return delegate().iterator();
    }

    @Override
    public int size() {
        return delegate().size();
    }

    /** toArray() through this collection's own iterator(). */
    protected Object[] standardToArray() {
        // super.toArray fills the array through this class's size and iterator, not through the
        // delegate's own toArray.
        return super.toArray();
    }

    protected <T> T[] standardToArray(T[] array) {
        return super.toArray(array);
    }
}
