package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument function, usable as a Kotlin (Any?) -> Any?. */
public interface UnaryFunction extends Function1<Object, Object> {}
