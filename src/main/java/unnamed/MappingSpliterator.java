/*
 * A Spliterator view that applies a function to each element of another spliterator as it is
 * handed out. Traversal, splitting and size all go to the source, and each split is wrapped with
 * the same function, so parallel parts map alike.
 */
package unnamed;

import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Function;

/** Splits over a source spliterator's elements, each passed through a function. */
public class MappingSpliterator<F, T> implements Spliterator<T> {
    private final Spliterator<F> from;
    private final Function<? super F, ? extends T> function;

    public MappingSpliterator(Spliterator<F> from, Function<? super F, ? extends T> function) {
        this.from = from;
        this.function = function;
    }

    @Override
    public boolean tryAdvance(Consumer<? super T> action) {
        return from.tryAdvance(element -> action.accept(function.apply(element)));
    }

    @Override
    public void forEachRemaining(Consumer<? super T> action) {
        from.forEachRemaining(element -> action.accept(function.apply(element)));
    }

    @Override
    public Spliterator<T> trySplit() {
        Spliterator<F> split = from.trySplit();
        // A null split means the source will not split, and this view passes that on.
        return split == null ? null : new MappingSpliterator<>(split, function);
    }

    @Override
    public long estimateSize() {
        // Mapping gives one output for each input, so the source's estimate holds unchanged.
        return from.estimateSize();
    }

    @Override
    public int characteristics() {
        // Mapping can create duplicates, nulls or a new order, so DISTINCT, NONNULL and SORTED are
        // cleared; flags such as SIZED and ORDERED still hold.
        return from.characteristics() & ~(Spliterator.DISTINCT | Spliterator.NONNULL | Spliterator.SORTED);
    }
}
