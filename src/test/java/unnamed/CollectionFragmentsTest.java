/*
 * Plain JUnit tests with no Android runtime for four collection helpers. They check that
 * FilteringIterator passes only matching elements, and that IntMappingSpliterator maps ints to
 * objects while keeping its source's splitting and characteristics. They also check that
 * AbstractMapEntrySet answers contains and remove through its backing map, and that RangeSetMerger
 * appends one ImmutableRangeMap builder's entries to another. Each test drives one helper through
 * the contract of the standard interface it implements.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableRangeMap;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Spliterator;
import java.util.TreeMap;
import java.util.stream.IntStream;

import org.junit.Test;

public class CollectionFragmentsTest {
    @Test
    public void filteringIteratorYieldsOnlyMatchingElements() {
        // The predicate keeps the even numbers. Once they are exhausted, next throws as the
        // Iterator contract requires.
        Iterator<?> it = new FilteringIterator(Arrays.asList(1, 2, 3, 4, 5, 6).iterator(), o -> (Integer) o % 2 == 0);
        List<Object> out = new ArrayList<>();
        it.forEachRemaining(out::add);
        assertEquals(Arrays.asList(2, 4, 6), out);
        assertThrows(NoSuchElementException.class, it::next);
        // When no element ever matches, hasNext is false from the start.
        assertFalse(new FilteringIterator(Arrays.asList(1, 3).iterator(), o -> false).hasNext());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void intMappingSpliteratorMapsAndSplits() {
        // Each int i from the range 0 to 7 is mapped to "#" + i.
        Spliterator<Object> second = new IntMappingSpliterator(IntStream.range(0, 8).spliterator(), i -> "#" + i, 0, null);
        assertTrue(second.hasCharacteristics(Spliterator.ORDERED | Spliterator.SIZED | Spliterator.SUBSIZED));
        // trySplit hands back the first half, four of eight elements, and the receiver keeps the
        // rest. This is why the halves expected below are "#0"..."#3" and "#4"..."#7".
        Spliterator<Object> first = second.trySplit();
        assertEquals(4, first.estimateSize());
        List<Object> a = new ArrayList<>(), b = new ArrayList<>();
        assertTrue(first.tryAdvance(a::add));
        first.forEachRemaining(a::add);
        second.forEachRemaining(b::add);
        assertEquals(Arrays.asList("#0", "#1", "#2", "#3"), a);
        assertEquals(Arrays.asList("#4", "#5", "#6", "#7"), b);
        assertFalse(second.tryAdvance(a::add));
        // The source is not SORTED, so getComparator throws as the Spliterator contract requires.
        assertThrows(IllegalStateException.class, second::getComparator);
    }

    @Test
    public void mapEntrySetContainsAndRemovesThroughItsBackingMap() {
        TreeMap<String, Integer> map = new TreeMap<>();
        map.put("a", 1);
        map.put("b", null);
        map.put("c", 3);
        // The subclass supplies only the backing map and an iterator. contains, remove and size
        // are answered through those.
        AbstractMapEntrySet<String, Integer> set = new AbstractMapEntrySet<String, Integer>() {
            @Override public Map<String, Integer> backingMap() { return map; }
            @Override public Iterator<Map.Entry<String, Integer>> iterator() { return map.entrySet().iterator(); }
        };
        assertTrue(set.contains(new SimpleEntry<>("a", 1)));
        // An entry with a null value matches when its key is present with null. For the absent
        // "z", null does not match, so presence of the key is checked.
        assertTrue(set.contains(new SimpleEntry<>("b", null)));
        assertFalse(set.contains(new SimpleEntry<>("z", null)));
        assertFalse(set.contains(new SimpleEntry<>("a", 2)));
        // A key of the wrong type, or an object that is not an entry at all, gives false instead
        // of an exception.
        assertFalse(set.contains(new SimpleEntry<>(5, 1)));
        assertFalse(set.contains("a"));
        // Removal happens only when both key and value match. removeAll goes through the same
        // check.
        assertFalse(set.remove(new SimpleEntry<>("a", 2)));
        assertTrue(set.remove(new SimpleEntry<>("a", 1)));
        assertTrue(set.removeAll(Collections.singletonList(new SimpleEntry<>("b", null))));
        assertEquals(Collections.singleton("c"), map.keySet());
        assertEquals(1, set.size());
    }

    @Test
    public void rangeSetMergerAppendsTheSecondBuildersEntries() {
        ImmutableRangeMap.Builder<Integer, String> first = new ImmutableRangeMap.Builder<>();
        ImmutableRangeMap.Builder<Integer, String> second = new ImmutableRangeMap.Builder<>();
        // The builders' entries lists are filled directly with pairs of a range string and a
        // value.
        first.entries.add(new SimpleEntry<>("[0..5)", "low"));
        second.entries.add(new SimpleEntry<>("[5..9)", "high"));
        // The merged result is the first builder itself, with the second builder's entries
        // appended in order.
        assertSame(first, RangeSetMerger.INSTANCE.apply(first, second));
        assertEquals(2, first.entries.size());
        assertEquals("high", first.entries.get(1).getValue());
    }
}
