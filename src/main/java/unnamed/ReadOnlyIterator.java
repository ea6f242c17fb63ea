package unnamed;

import java.util.Iterator;

/** An iterator that does not support remove(). */
public abstract class ReadOnlyIterator<E> implements Iterator<E> {
    protected ReadOnlyIterator() {}

    @Deprecated
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
