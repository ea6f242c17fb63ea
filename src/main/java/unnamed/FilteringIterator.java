/*
 * Lazily yields only those elements of the wrapped iterator that the filter accepts, relying on
 * Guava's AbstractIterator to hold each computed element between hasNext and next.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;

import java.util.Iterator;

public final class FilteringIterator extends AbstractIterator {

    public final Iterator  iterator;

    public final ElementFilter     predicate;

    public FilteringIterator(Iterator unfiltered, ElementFilter predicate) {
        this.iterator = unfiltered;
        this.predicate = predicate;
    }
    @Override
    public Object computeNext() {
        Object t;
        do {
            // The continue jumps to the loop condition, which takes the next element and loops
            // again while the filter rejects it; an exhausted source ends the data instead.
            if (this.iterator.hasNext()) continue;
            this.endOfData();
            return null;
        } while (!this.predicate.apply(t = this.iterator.next()));
        return t;
    }
}
