// Stands in for Guava's Synchronized.SynchronizedRandomAccessList (package-private there).
package com.google.common.collect;

import java.util.List;
import java.util.RandomAccess;

public class Synchronized$SynchronizedRandomAccessList<E> extends Synchronized$SynchronizedList<E> implements RandomAccess {
    public Synchronized$SynchronizedRandomAccessList(List<E> delegate, Object mutex) {
        super(delegate, mutex);
    }
}
