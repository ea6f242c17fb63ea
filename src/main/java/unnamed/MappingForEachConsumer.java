/*
 * Turns each int into an object with the mapper and hands it to the consumer. The types are raw,
 * so nothing ties the mapper's result type to what the consumer accepts until it runs.
 */
package unnamed;

import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

/** Hands each int, mapped, to the consumer (IntMappingSpliterator.forEachRemaining). */
public final class MappingForEachConsumer implements IntConsumer {
    private final Consumer consumer;
    private final IntFunction mapper;

    public MappingForEachConsumer(Consumer consumer, IntFunction mapper) {
        this.consumer = consumer;
        this.mapper = mapper;
    }

    @Override
    public void accept(int value) {
        consumer.accept(mapper.apply(value));
    }
}
