/*
 * Keeps each key's values in its own ArrayList, with keys in insertion order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** A map from keys to collections of values (a multimap), keys in insertion order. */
public class Multimap<K, V> {
    private final Map<K, Collection<V>> map = new LinkedHashMap<>();

    /** The values of the key; values added to it belong to the key. */
    public Collection<V> get(K key) {
        // Even a read adds an empty list for an unknown key, so values added to the returned list
        // stay under that key.
        return map.computeIfAbsent(key, k -> new ArrayList<>());
    }

    /** The keys that have values, each with its values. */
    public Map<K, Collection<V>> asMap() {
        // Removes keys left empty, which also drops them from the map, and returns the live map
        // rather than a copy.
        map.values().removeIf(Collection::isEmpty);
        return map;
    }
}
