package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** List helpers. */
public class bc0 {
    /** A new list of the iterator's remaining elements. */
    public static <E> ArrayList<E> o00oOOOO(Iterator<? extends E> iterator) {
        ArrayList<E> list = new ArrayList<>();
        CommonUtils.addAllFromIterator(list, iterator);
        return list;
    }
}
