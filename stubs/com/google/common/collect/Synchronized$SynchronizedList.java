// Stands in for Guava's Synchronized.SynchronizedList (package-private there); sub-lists share the lock.
package com.google.common.collect;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class Synchronized$SynchronizedList<E> extends Synchronized$SynchronizedCollection<E> implements List<E> {
    public Synchronized$SynchronizedList(List<E> delegate, Object mutex) {
        super(delegate, mutex, null);
    }

    private List<E> list() {
        return (List<E>) delegate;
    }

    @Override
    public void add(int index, E element) {
        synchronized (mutex) {
            list().add(index, element);
        }
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> c) {
        synchronized (mutex) {
            return list().addAll(index, c);
        }
    }

    @Override
    public E get(int index) {
        synchronized (mutex) {
            return list().get(index);
        }
    }

    @Override
    public int indexOf(Object o) {
        synchronized (mutex) {
            return list().indexOf(o);
        }
    }

    @Override
    public int lastIndexOf(Object o) {
        synchronized (mutex) {
            return list().lastIndexOf(o);
        }
    }

    /** Not locked: callers hold the mutex while iterating. */
    @Override
    public ListIterator<E> listIterator() {
        return list().listIterator();
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        return list().listIterator(index);
    }

    @Override
    public E remove(int index) {
        synchronized (mutex) {
            return list().remove(index);
        }
    }

    @Override
    public E set(int index, E element) {
        synchronized (mutex) {
            return list().set(index, element);
        }
    }

    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        synchronized (mutex) {
            List<E> sub = list().subList(fromIndex, toIndex);
            return sub instanceof RandomAccess ? new Synchronized$SynchronizedRandomAccessList<>(sub, mutex)
                    : new Synchronized$SynchronizedList<>(sub, mutex);
        }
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
