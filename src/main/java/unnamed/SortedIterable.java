/*
 * Callers read comparator() to learn the order that iteration follows.
 */
package unnamed;

import java.util.Comparator;

/** An iterable whose elements come in the order of a comparator. */
public interface SortedIterable<T> extends Iterable<T> {
    Comparator<? super T> comparator();
}
