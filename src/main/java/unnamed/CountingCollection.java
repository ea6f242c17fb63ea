package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/** A collection that counts equal elements (a multiset). */
public interface CountingCollection<E> extends Collection<E> {
    /** One entry per distinct element, with its count. */
    Set<Map.Entry<E, Integer>> entrySet();

    /** Removes up to occurrences copies of element; returns the count before. */
    int remove(Object element, int occurrences);
}
