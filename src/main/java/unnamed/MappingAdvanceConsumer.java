/*
 * Adapts an int stream step to an object consumer: each int passes through the mapper, and the
 * mapper's result goes to the consumer. The types are raw, so a mismatch between them shows only
 * when the consumer runs.
 */
package unnamed;

import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

/** Hands each int, mapped, to the consumer (IntMappingSpliterator.tryAdvance). */
public final class MappingAdvanceConsumer implements IntConsumer {
    private final Consumer consumer;
    private final IntFunction mapper;

    public MappingAdvanceConsumer(Consumer consumer, IntFunction mapper) {
        this.consumer = consumer;
        this.mapper = mapper;
    }

    @Override
    public void accept(int value) {
        consumer.accept(mapper.apply(value));
    }
}
