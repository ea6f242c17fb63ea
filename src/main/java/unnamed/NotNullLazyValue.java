package unnamed;

import kotlin.jvm.functions.Function0;

/** A value computed on its first call and then kept. */
public interface NotNullLazyValue<T> extends Function0<T> {}
