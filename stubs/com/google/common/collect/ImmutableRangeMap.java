// Stand-in for Guava's ImmutableRangeMap (its Builder.entries is private in Guava; Guava is not on the class path).
package com.google.common.collect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ImmutableRangeMap<K extends Comparable<?>, V> {
    private ImmutableRangeMap() {}

    /** Collects (range, value) entries. */
    public static final class Builder<K extends Comparable<?>, V> {
        /**
         * There is no put() or build() here, unlike Guava's Builder.
         */
        public final List<Map.Entry<?, V>> entries = new ArrayList<>();
    }
}
