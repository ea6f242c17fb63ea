/*
 * Combiner for collecting into an ImmutableRangeMap.Builder: it appends the second builder's
 * entries to the first and returns the first, so the first builder changes and the second is left
 * as it was.
 */
package unnamed;

import com.google.common.collect.ImmutableRangeMap;

import java.util.function.BinaryOperator;

public final class RangeSetMerger implements BinaryOperator {

    /**
     * Holds no state, so a single shared instance serves every merge.
     */
    public static final RangeSetMerger INSTANCE = new RangeSetMerger();

    @Override
    public final Object apply(Object first, Object second) {
        ImmutableRangeMap.Builder merged = (ImmutableRangeMap.Builder)first;
        merged.entries.addAll(((ImmutableRangeMap.Builder)second).entries);
        return merged;
    }
}
