/*
 * A set view over a CountingCollection. size counts distinct elements through the multiset's entry
 * set, and the other queries and clearing delegate straight to the multiset.
 */
package unnamed;

import java.util.Collection;

public abstract class AbstractMultisetView<E> extends AbstractSetBase<E> {
  public abstract CountingCollection<E> backingMultiset();

  @Override
  public int size() {
    return backingMultiset().entrySet().size();
  }

  @Override
  public boolean isEmpty() {
    return backingMultiset().isEmpty();
  }

  @Override
  public boolean contains(Object element) {
    return backingMultiset().contains(element);
  }

  @Override
  public boolean containsAll(Collection<?> c) {
    return backingMultiset().containsAll(c);
  }

  @Override
  public void clear() {
    backingMultiset().clear();
  }

  @Override
  public boolean remove(Object element) {
    // Passing Integer.MAX_VALUE asks for every occurrence to be removed. The view reports a change
    // when the returned value is above zero.
    return backingMultiset().remove(element, Integer.MAX_VALUE) > 0;
  }
}
