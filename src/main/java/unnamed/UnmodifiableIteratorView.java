/*
 * hasNext and next forward to the wrapped iterator unchanged. The wildcard lets an iterator over a
 * subtype be viewed as Iterator<T>.
 */
package unnamed;

import java.util.Iterator;

/** A view of an iterator that cannot remove. */
public class UnmodifiableIteratorView<T> extends ReadOnlyIterator<T> {
    private final Iterator<? extends T> iterator;

    public UnmodifiableIteratorView(Iterator<? extends T> iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public T next() {
        return iterator.next();
    }
}
