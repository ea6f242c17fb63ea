/*
 * Bounded map that fixes the base class's second constructor argument to null, keeping only the
 * size limit.
 */
package unnamed;

public final class BoundedCacheMap extends BaseBoundedMap {

    public BoundedCacheMap(int maxSize) {
        super(maxSize, null);
    }
}
