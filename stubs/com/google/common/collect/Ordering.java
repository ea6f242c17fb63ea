// Stands in for Guava's Ordering: natural(), and explicit() that Robolectric's ShadowAssetManager calls at test time.
package com.google.common.collect;

import java.io.Serializable;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Guava's Ordering also has reverse(), nullsFirst(), min() and more, which this stub lacks.
 */
public abstract class Ordering<T> implements Comparator<T> {
    protected Ordering() {}

    @Override
    public abstract int compare(T left, T right);

    @SuppressWarnings("unchecked")
    public static <C extends Comparable> Ordering<C> natural() {
        return (Ordering<C>) Natural.INSTANCE;
    }

    @SafeVarargs
    public static <T> Ordering<T> explicit(T leastValue, T... remainingValuesInOrder) {
        Map<T, Integer> ranks = new HashMap<>();
        ranks.put(leastValue, 0);
        for (T value : remainingValuesInOrder) {
            if (ranks.put(value, ranks.size()) != null) {
                throw new IllegalArgumentException("Duplicate value: " + value);
            }
        }
        return new Ordering<T>() {
            @Override
            public int compare(T left, T right) {
                return rank(left) - rank(right);
            }

            private int rank(T value) {
                Integer rank = ranks.get(value);
                if (rank == null) {
                    // Guava throws its IncomparableValueException, a ClassCastException subclass,
                    // whereas this stub throws a plain ClassCastException.
                    throw new ClassCastException("Cannot compare value: " + value);
                }
                return rank;
            }
        };
    }

    private static final class Natural extends Ordering<Comparable> implements Serializable {
        static final Natural INSTANCE = new Natural();

        @SuppressWarnings("unchecked")
        @Override
        public int compare(Comparable left, Comparable right) {
            if (left == null || right == null) {
                throw new NullPointerException();
            }
            return left.compareTo(right);
        }

        @Override
        public String toString() {
            return "Ordering.natural()";
        }
    }
}
