package unnamed;

import java.util.concurrent.Future;

/** A future result. */
public interface sh0<V> extends Future<V> {
}
