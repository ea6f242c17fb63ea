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
        return new o00Oo00o<>(this, computation);
    }

    /** A lazy value; o0oooOO holds the value or a NotValue marker. */
    public static class o00Oo00o<T> implements NotNullLazyValue<T> {
        private final LockBasedStorageManager manager;
        private final Function0<? extends T> computation;
        public volatile Object o0oooOO = NotValue.NOT_COMPUTED;

        o00Oo00o(LockBasedStorageManager manager, Function0<? extends T> computation) {
            this.manager = manager;
            this.computation = computation;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T invoke() {
            Object value = o0oooOO;
            if (value instanceof NotValue) {
                synchronized (manager.lock) {
                    value = o0oooOO;
                    if (value == NotValue.COMPUTING) throw new IllegalStateException("Recursion detected");
                    if (value == NotValue.NOT_COMPUTED) {
                        o0oooOO = NotValue.COMPUTING;
                        try {
                            value = Objects.requireNonNull(computation.invoke(), "lazy value");
                        } finally {
                            o0oooOO = value instanceof NotValue ? NotValue.NOT_COMPUTED : value;
                        }
                    }
                }
            }
            return (T) value;
        }
    }
}
