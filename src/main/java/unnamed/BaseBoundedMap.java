/*
 * An LRU map: access order moves every read or written key to the end. LinkedHashMap asks
 * removeEldestEntry after each insertion, so the size settles back to maxSize.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

/** A map in access order that drops its least recently used entry beyond maxSize. */
public class BaseBoundedMap<K, V> extends LinkedHashMap<K, V> {
    private final int maxSize;
    private final BiConsumer<K, V> onEvicted;

    /** onEvicted (may be null) hears of each dropped entry. */
    public BaseBoundedMap(int maxSize, BiConsumer<K, V> onEvicted) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
        this.onEvicted = onEvicted;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // With maxSize 2, a third key makes size 3, so the least recently used entry is reported
        // and then dropped.
        if (size() <= maxSize) return false;
        if (onEvicted != null) onEvicted.accept(eldest.getKey(), eldest.getValue());
        return true;
    }
}
