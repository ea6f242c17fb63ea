/*
 * Presents a Spliterator.OfInt as a spliterator of objects by passing each int through the mapper.
 * Traversal, size and splitting all defer to the source, and the mapping happens inside
 * MappingAdvanceConsumer and MappingForEachConsumer wrappers around the caller's consumer. Each
 * split part gets the same mapper, flags and comparator.
 */
package unnamed;

import java.util.Comparator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;

public class IntMappingSpliterator
implements Spliterator {
    public final int characteristics;
    public final Comparator comparator;
    public final Spliterator.OfInt source;
    public final IntFunction mapper;

    public IntMappingSpliterator(Spliterator.OfInt source, IntFunction mapper, int characteristics, Comparator comparator) {
        this.mapper = mapper;
        this.characteristics = characteristics;
        this.comparator = comparator;
        this.source = source;
    }

    @Override
    public int characteristics() {
        // ORDERED, SIZED and SUBSIZED are always added to the flags given, which declares
        // estimateSize to be an exact count for this spliterator and for every part split from it.
        return this.characteristics | Spliterator.ORDERED | Spliterator.SIZED | Spliterator.SUBSIZED;
    }

    @Override
    public long estimateSize() {
        return this.source.estimateSize();
    }

    @Override
    public void forEachRemaining(Consumer consumer) {
        this.source.forEachRemaining(new MappingForEachConsumer(consumer, this.mapper));
    }

    @Override
    public Comparator getComparator() {
        // Per the Spliterator contract, a comparator is returned only when SORTED is among the
        // flags (a null one means natural order); otherwise IllegalStateException is thrown.
        if (this.hasCharacteristics(Spliterator.SORTED)) {
            return this.comparator;
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean tryAdvance(Consumer consumer) {
        return this.source.tryAdvance(new MappingAdvanceConsumer(consumer, this.mapper));
    }

    @Override
    public Spliterator trySplit() {
        Spliterator.OfInt ofInt = this.source.trySplit();
        // A null split means the source cannot be divided, so this spliterator keeps all of its
        // elements.
        if (ofInt == null) {
            return null;
        }
        return new IntMappingSpliterator(ofInt, this.mapper, this.characteristics, this.comparator);
    }
}
