// Stand-in for Guava's UnmodifiableIterator (base of the AbstractIterator stand-in); Guava's exact shape, as at
// test time these classes shadow the Guava jar that Robolectric brings.
package com.google.common.collect;

import java.util.Iterator;

public abstract class UnmodifiableIterator<E> implements Iterator<E> {
    protected UnmodifiableIterator() {}

    @Deprecated
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
