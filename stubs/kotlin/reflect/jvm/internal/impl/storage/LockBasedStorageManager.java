// Stand-in for kotlin-reflect's LockBasedStorageManager (kotlin-reflect is not on the class path).
package kotlin.reflect.jvm.internal.impl.storage;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import unnamed.NotNullLazyValue;
import unnamed.StorageManager;

/** Computes lazy values under one lock. */
public class LockBasedStorageManager implements StorageManager {
    final Object lock = new Object();

    /** Markers held by a lazy value before it has a value. */
    public enum NotValue { NOT_COMPUTED, COMPUTING }

    @Override
    public <T> NotNullLazyValue<T> createLazyValue(Function0<? extends T> computation) {
        return new LockBasedLazyValue<>(this, computation);
    }

    /** A lazy value; its value field holds the value or a NotValue marker. */
    public static class LockBasedLazyValue<T> implements NotNullLazyValue<T> {
        private final LockBasedStorageManager manager;
        private final Function0<? extends T> computation;
        public volatile Object value = NotValue.NOT_COMPUTED;

        LockBasedLazyValue(LockBasedStorageManager manager, Function0<? extends T> computation) {
            this.manager = manager;
            this.computation = computation;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T invoke() {
            Object value = this.value;
            if (value instanceof NotValue) {
                synchronized (manager.lock) {
                    value = this.value;
                    // On re-entry while the value is being computed, this stub throws
                    // IllegalStateException, whereas kotlin-reflect's default
                    // LockBasedStorageManager throws an AssertionError there.
                    if (value == NotValue.COMPUTING) throw new IllegalStateException("Recursion detected");
                    if (value == NotValue.NOT_COMPUTED) {
                        this.value = NotValue.COMPUTING;
                        try {
                            value = Objects.requireNonNull(computation.invoke(), "lazy value");
                        } finally {
                            this.value = value instanceof NotValue ? NotValue.NOT_COMPUTED : value;
                        }
                    }
                }
            }
            return (T) value;
        }
    }
}
