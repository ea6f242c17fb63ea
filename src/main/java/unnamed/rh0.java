package unnamed;

import java.util.concurrent.TimeUnit;

/** A future that is done from the start. */
public abstract class rh0<V> implements sh0<V> {
    private final V value;

    rh0(V value) {
        this.value = value;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public V get() {
        return value;
    }

    @Override
    public V get(long timeout, TimeUnit unit) {
        return value;
    }

    /** Done with a value. */
    public static class o0ooOoo<V> extends rh0<V> {
        public static final o0ooOoo<Object> o0oooOO = new o0ooOoo<>(null);

        public o0ooOoo(V value) {
            super(value);
        }
    }
}
