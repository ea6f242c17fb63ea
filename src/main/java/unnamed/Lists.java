/*
 * Builds a fresh ArrayList and fills it from the iterator through CommonUtils.addAllFromIterator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** List helpers. */
public class Lists {
    /** A new list of the iterator's remaining elements. */
    public static <E> ArrayList<E> newArrayList(Iterator<? extends E> iterator) {
        ArrayList<E> list = new ArrayList<>();
        CommonUtils.addAllFromIterator(list, iterator);
        return list;
    }
}
