/*
 * Counts occurrences per element in insertion order. entrySet returns snapshots, so later adds do
 * not change entries already returned.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** A collection that counts how often each element occurs (a multiset). */
public class Multiset<E> {
    private final Map<E, Integer> counts = new LinkedHashMap<>();

    public int add(E element, int occurrences) {
        // Counts below zero are passed to CommonUtils.checkNonNegative before the map is read.
        CommonUtils.checkNonNegative(occurrences, "occurrences");
        int old = counts.getOrDefault(element, 0);
        // Adding 0 only reads: an absent element is not inserted. Example: add("a", 2) on an empty
        // set returns 0 and stores 2; then add("a", 3) returns 2 and stores 5.
        if (occurrences > 0) {
            counts.put(element, old + occurrences);
        }
        return old;
    }

    public Set<Entry<E>> entrySet() {
        Set<Entry<E>> entries = new LinkedHashSet<>();
        for (Map.Entry<E, Integer> e : counts.entrySet()) {
            // Each Entry copies the count at this moment.
            entries.add(new Entry<>(e.getKey(), e.getValue()));
        }
        return entries;
    }

    /** One element with its count. */
    public static class Entry<E> {
        private final E element;
        private final int count;

        public Entry(E element, int count) {
            this.element = element;
            this.count = count;
        }

        public E getElement() {
            return element;
        }

        public int getCount() {
            return count;
        }
    }
}
