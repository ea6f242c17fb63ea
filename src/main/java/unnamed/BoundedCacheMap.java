package unnamed;

public final class BoundedCacheMap extends BaseBoundedMap {

    public BoundedCacheMap(int i) {
        super(i, null);
    }
}
