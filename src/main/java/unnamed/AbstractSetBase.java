package unnamed;

import java.util.AbstractSet;

/** Base of the set views over maps and multisets. */
public abstract class AbstractSetBase<E> extends AbstractSet<E> {}
