/*
 * Wraps an entry iterator; next copies each entry into a SimpleImmutableEntry, whose setValue
 * throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

/** Iterates map entries that cannot be changed through setValue() or remove(). */
public class UnmodifiableEntryIterator<K, V> extends ReadOnlyIterator<Map.Entry<K, V>> {
    private final Iterator<Map.Entry<K, V>> iterator;

    public UnmodifiableEntryIterator(Iterator<Map.Entry<K, V>> iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Map.Entry<K, V> next() {
        // The copy keeps the key and value as they were when next ran, so later changes to the map
        // are not seen through it.
        return new AbstractMap.SimpleImmutableEntry<>(iterator.next());
    }
}
