/*
 * Abstract base for iterators built on the collections library's UnmodifiableIterator.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

/** An iterator that does not support remove(). */
public abstract class ReadOnlyIterator<E> extends UnmodifiableIterator<E> {
    protected ReadOnlyIterator() {}
}
