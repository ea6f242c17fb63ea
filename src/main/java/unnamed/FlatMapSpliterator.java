/*
 * Flattens nested spliterators. prefix is the inner spliterator being drained, from is the outer
 * source, and function turns each outer element into a new inner spliterator. tryAdvance drains
 * prefix, then pulls outer elements until one yields an element or the source runs out. trySplit
 * splits the outer source and gives the current prefix to the new part. estimatedSize is a running
 * guess, where Long.MAX_VALUE means unknown.
 */
package unnamed;

import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Function;

/** Splits over the elements of the spliterators that a function makes from each source element. */
public class FlatMapSpliterator<F, T> implements Spliterator<T> {
    private Spliterator<T> prefix;
    private final Spliterator<F> from;
    private final int characteristics;
    private long estimatedSize;
    private final Function<? super F, Spliterator<T>> function;

    public FlatMapSpliterator(Spliterator<T> prefix, Spliterator<F> from, int characteristics, long estimatedSize,
            Function<? super F, Spliterator<T>> function) {
        this.prefix = prefix;
        this.from = from;
        this.characteristics = characteristics;
        this.estimatedSize = estimatedSize;
        this.function = function;
    }

    @Override
    public boolean tryAdvance(Consumer<? super T> action) {
        while (true) {
            if (prefix != null && prefix.tryAdvance(action)) {
                // Long.MAX_VALUE is never decremented, so an unknown size stays unknown.
                if (estimatedSize != Long.MAX_VALUE) {
                    estimatedSize--;
                }
                return true;
            }
            prefix = null;
            // The lambda stores the next inner spliterator. An empty one just loops again, and a
            // null from function is skipped by the null check above.
            if (!from.tryAdvance(element -> prefix = function.apply(element))) {
                return false;
            }
        }
    }

    @Override
    public Spliterator<T> trySplit() {
        Spliterator<F> split = from.trySplit();
        if (split != null) {
            // The split-off part covers an unknown share of the inner elements, so it cannot claim
            // SIZED.
            int splitCharacteristics = characteristics & ~Spliterator.SIZED;
            long splitSize = estimateSize();
            if (splitSize < Long.MAX_VALUE) {
                // An estimate of 100 gives the new part 50 and leaves 50 here. An unknown estimate
                // is copied to the new part whole.
                splitSize /= 2;
                estimatedSize -= splitSize;
            }
            // The new part takes the current prefix because it covers the earlier outer elements,
            // which keeps the encounter order.
            FlatMapSpliterator<F, T> result = new FlatMapSpliterator<>(prefix, split, splitCharacteristics, splitSize, function);
            prefix = null;
            return result;
        }
        // When the outer source can no longer split, the inner spliterator being drained is handed
        // off instead, and this one carries on with the outer elements.
        if (prefix != null) {
            Spliterator<T> result = prefix;
            prefix = null;
            return result;
        }
        return null;
    }

    @Override
    public long estimateSize() {
        if (prefix != null) {
            // Raises the guess to at least what the current inner part reports; it never lowers
            // it.
            estimatedSize = Math.max(estimatedSize, prefix.estimateSize());
        }
        // Clamped at 0, since decrements can push the guess below zero.
        return Math.max(estimatedSize, 0);
    }

    @Override
    public int characteristics() {
        return characteristics;
    }
}
