// Stands in for Guava's Synchronized.SynchronizedEntry (package-private there): a map entry read and set under a lock.
package com.google.common.collect;

import java.util.Map;

/**
 * Not Serializable here, unlike Guava's entry, whose SynchronizedObject base implements
 * Serializable.
 */
public class Synchronized$SynchronizedEntry<K, V> implements Map.Entry<K, V> {
    private final Map.Entry<K, V> delegate;
    private final Object mutex;

    public Synchronized$SynchronizedEntry(Map.Entry<K, V> delegate, Object mutex) {
        this.delegate = delegate;
        this.mutex = mutex == null ? this : mutex;
    }

    @Override
    public K getKey() {
        synchronized (mutex) {
            return delegate.getKey();
        }
    }

    @Override
    public V getValue() {
        synchronized (mutex) {
            return delegate.getValue();
        }
    }

    @Override
    public V setValue(V value) {
        synchronized (mutex) {
            return delegate.setValue(value);
        }
    }

    @Override
    public boolean equals(Object o) {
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

    @Override
    public String toString() {
        synchronized (mutex) {
            return delegate.toString();
        }
    }
}
