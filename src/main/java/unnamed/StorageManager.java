package unnamed;

import kotlin.jvm.functions.Function0;

/** Makes the lazy values of the type fragments. */
public interface StorageManager {
    <T> NotNullLazyValue<T> createLazyValue(Function0<? extends T> computation);
}
