/*
 * Collection of map entries that forwards to a wrapped collection. Iteration goes through an
 * UnmodifiableEntryIterator around the delegate's iterator, and both toArray forms use the
 * standardToArray helpers instead of the delegate's own toArray.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class ForwardingEntryCollection<K, V> extends DelegatingCollection<Map.Entry<K, V>> {
	public final Collection<Map.Entry<K, V>> delegate;

	public ForwardingEntryCollection(Collection<Map.Entry<K, V>> delegate) {
		this.delegate = delegate;
	}

	@Override
	public Collection<Map.Entry<K, V>> delegate() {
		return this.delegate;
	}

	@Override
	public Iterator<Map.Entry<K, V>> iterator() {
		// A new wrapper is made on every call, so each iteration over the delegate is wrapped.
		return new UnmodifiableEntryIterator(this.delegate.iterator());
	}

	@Override
	public Object[] toArray() {
		return this.standardToArray();
	}

	@Override
	public <T> T[] toArray(T[] array) {
		return this.standardToArray(array);
	}
}
