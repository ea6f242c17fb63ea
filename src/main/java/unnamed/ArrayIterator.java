/*
 * Walks array[offset, offset+size) with a cursor, position, counted from offset. next reads and
 * then advances; previous steps back and then reads. So calling next and then previous returns the
 * same element. The indexes it reports also count from offset.
 */
package unnamed;

import java.util.NoSuchElementException;

/** A read-only list iterator over a range of an array. */
public class ArrayIterator<T> extends AbstractListIterator<T> {
    /**
     * Shared empty iterator: size 0, so hasNext and hasPrevious are both false from the start.
     */
    public static final ArrayIterator<Object> EMPTY = new ArrayIterator<>(new Object[0], 0, 0, 0);
    private final T[] array;
    private final int offset;
    private final int size;
    private int position;

    /**
     * index is the starting cursor, from 0 to length. The range is not checked here, so a bad one
     * fails only on access.
     */
    public ArrayIterator(T[] array, int offset, int length, int index) {
        this.array = array;
        this.offset = offset;
        this.size = length;
        this.position = index;
    }

    @Override
    public boolean hasNext() {
        return position < size;
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // With offset 2 and position 0, this returns array[2] and leaves position at 1.
        return array[offset + position++];
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public T previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return array[offset + --position];
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }
}
