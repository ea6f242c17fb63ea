/*
 * A read-only list iterator base: it keeps the read-only iteration it inherits and makes add and
 * set final, so each always throws UnsupportedOperationException.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.ListIterator;

@GwtCompatible
public abstract class AbstractListIterator<E> extends ReadOnlyIterator<E> implements ListIterator<E> {
  @Deprecated
  @Override
  public final void add(E e) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final void set(E e) {
    throw new UnsupportedOperationException();
  }
}
