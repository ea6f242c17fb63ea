// Stands in for Guava's Synchronized.SynchronizedSortedSet (package-private there); views share the lock.
package com.google.common.collect;

import java.util.Comparator;
import java.util.SortedSet;

public class Synchronized$SynchronizedSortedSet<E> extends Synchronized$SynchronizedSet<E> implements SortedSet<E> {
    public Synchronized$SynchronizedSortedSet(SortedSet<E> delegate, Object mutex) {
        super(delegate, mutex);
    }

    private SortedSet<E> set() {
        return (SortedSet<E>) delegate;
    }

    @Override
    public Comparator<? super E> comparator() {
        synchronized (mutex) {
            return set().comparator();
        }
    }

    @Override
    public SortedSet<E> subSet(E fromElement, E toElement) {
        synchronized (mutex) {
            return new Synchronized$SynchronizedSortedSet<>(set().subSet(fromElement, toElement), mutex);
        }
    }

    @Override
    public SortedSet<E> headSet(E toElement) {
        synchronized (mutex) {
            return new Synchronized$SynchronizedSortedSet<>(set().headSet(toElement), mutex);
        }
    }

    @Override
    public SortedSet<E> tailSet(E fromElement) {
        synchronized (mutex) {
            return new Synchronized$SynchronizedSortedSet<>(set().tailSet(fromElement), mutex);
        }
    }

    @Override
    public E first() {
        synchronized (mutex) {
            return set().first();
        }
    }

    @Override
    public E last() {
        synchronized (mutex) {
            return set().last();
        }
    }
}
