/*
 * Set helpers for view classes: tolerant lookup, bulk removal that picks the cheaper loop, and
 * pre-sized hash sets.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** Helpers of the set views. */
public final class CollectionUtils {
    private CollectionUtils() {}

    /** map.get(key), or null where the map rejects the key's type or null. */
    public static Object safeGet(Map<?, ?> map, Object key) {
        try {
            return map.get(key);
        } catch (ClassCastException | NullPointerException e) {
            return null;
        }
    }

    public static boolean removeAllFromCollection(Set<?> set, Collection<?> c) {
        // When c is a Set larger than set, set's own iterator and c go to CommonUtils.removeAll,
        // so the loop runs over the smaller side. Otherwise each element of c is removed from set
        // in turn.
        if (c instanceof Set && c.size() > set.size()) {
            return CommonUtils.removeAll(set.iterator(), c);
        }
        return removeAllFromIterator(set, c.iterator());
    }

    public static boolean removeAllFromIterator(Set<?> set, Iterator<?> iterator) {
        boolean changed = false;
        while (iterator.hasNext()) {
            changed |= set.remove(iterator.next());
        }
        return changed;
    }

    public static <E> HashSet<E> newHashSetWithExpectedSize(int expectedSize) {
        // Sizes the table so expectedSize elements fit under the 0.75 load factor. 12 gives
        // 12/0.75+1 = 17, and 2 gives 3.
        return new HashSet<>(expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f));
    }
}
