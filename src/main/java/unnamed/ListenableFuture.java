package unnamed;

import java.util.concurrent.Future;

/** A future result. */
public interface ListenableFuture<V> extends Future<V> {
}
