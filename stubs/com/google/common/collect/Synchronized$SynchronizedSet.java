// Stands in for Guava's Synchronized.SynchronizedSet (package-private there).
package com.google.common.collect;

import java.util.Set;

public class Synchronized$SynchronizedSet<E> extends Synchronized$SynchronizedCollection<E> implements Set<E> {
    public Synchronized$SynchronizedSet(Set<E> delegate, Object mutex) {
        super(delegate, mutex, null);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        synchronized (mutex) {
            return delegate.equals(o);
        }
    }

    @Override
    public int hashCode() {
        synchronized (mutex) {
            return delegate.hashCode();
        }
    }
}
