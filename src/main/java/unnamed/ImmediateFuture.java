/*
 * A Future whose value is fixed when it is built. It can never be cancelled, always reports done,
 * and both get methods return the stored value at once, ignoring any timeout. The constructor is
 * package-private; ImmediateSuccessfulFuture is the public way in, with a shared NULL instance
 * that holds null.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/** A future that is done from the start. */
public abstract class ImmediateFuture<V> implements ListenableFuture<V> {
    private final V value;

    ImmediateFuture(V value) {
        this.value = value;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Nothing is left to stop, so the call refuses and isCancelled stays false.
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
    public static class ImmediateSuccessfulFuture<V> extends ImmediateFuture<V> {
        public static final ImmediateSuccessfulFuture<Object> NULL = new ImmediateSuccessfulFuture<>(null);

        public ImmediateSuccessfulFuture(V value) {
            super(value);
        }
    }
}
