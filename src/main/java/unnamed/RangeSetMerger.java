package unnamed;

import com.google.common.collect.ImmutableRangeMap;

import java.util.function.BinaryOperator;

public final class RangeSetMerger implements BinaryOperator {

    public static final RangeSetMerger INSTANCE = new RangeSetMerger();

    @Override
    public final Object apply(Object object, Object object2) {
        ImmutableRangeMap.Builder e = (ImmutableRangeMap.Builder)object;
        e.entries.addAll(((ImmutableRangeMap.Builder)object2).entries);
        return e;
    }
}
