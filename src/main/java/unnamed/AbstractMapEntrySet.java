/*
 * Presents a map's entries as a set. Size, emptiness, membership and clearing all read or change
 * the map returned by backingMap(). Removal goes through the map's key set, so removing an entry
 * deletes its key only when the entry's value also matches. Bulk removal first tries the inherited
 * iterator-based approach and falls back to key-based methods when the iterators reject remove.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

public abstract class AbstractMapEntrySet<K, V> extends AbstractSetBase<Map.Entry<K, V>> {
  public abstract Map<K, V> backingMap();

  @Override
  public boolean contains(Object o) {
    if (o instanceof Map.Entry) {
      Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
      Object key = entry.getKey();
      Object value = CollectionUtils.safeGet(backingMap(), key);
      // A null value can mean either a missing key or a key mapped to null, so containsKey settles
      // it. For example, the entry (k, null) matches only if k is actually present in the map.
      return CommonUtils.equalsNullable(value, entry.getValue())
          && (value != null || backingMap().containsKey(key));
    }
    return false;
  }

  @Override
  public boolean isEmpty() {
    return backingMap().isEmpty();
  }

  @Override
  public boolean remove(Object o) {
    // contains has already confirmed that o is a Map.Entry with a matching value, so only such
    // entries reach the cast and have their key removed.
    if (contains(o)) {
      Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
      return backingMap().keySet().remove(entry.getKey());
    }
    return false;
  }

  @Override
  public boolean removeAll(Collection<?> c) {
    try {
      // Checked before the call so that a null argument fails with NullPointerException rather
      // than reaching either removal path.
      Objects.requireNonNull(c);
      return CollectionUtils.removeAllFromCollection(this, c);
    } catch (UnsupportedOperationException e) {
      // if the iterators don't support remove
      return CollectionUtils.removeAllFromIterator(this, c.iterator());
    }
  }

  @Override
  public boolean retainAll(Collection<?> c) {
    try {
      return super.retainAll(Objects.requireNonNull(c));
    } catch (UnsupportedOperationException e) {
      // if the iterators don't support remove
      HashSet<Object> keys = CollectionUtils.newHashSetWithExpectedSize(c.size());
      for (Object o : c) {
        if (contains(o)) {
          Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
          keys.add(entry.getKey());
        }
      }
      return backingMap().keySet().retainAll(keys);
    }
  }

  @Override
  public int size() {
    return backingMap().size();
  }

  @Override
  public void clear() {
    backingMap().clear();
  }
}
