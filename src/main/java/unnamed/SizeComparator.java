/*
 * Sorts the scanner's SecondLevelGarbageInfo items by size, largest first; the QueryFileUtil
 * argument is not kept.
 */
package unnamed;

import com.quavafen.base_clean.newclean.bean.SecondLevelGarbageInfo;
import com.quavafen.base_clean.newclean.utils.QueryFileUtil;

import java.util.Comparator;

/** Orders the scanner's results largest first. */
public class SizeComparator implements Comparator<SecondLevelGarbageInfo> {
    public SizeComparator(QueryFileUtil owner) {
    }

    @Override
    public int compare(SecondLevelGarbageInfo a, SecondLevelGarbageInfo b) {
        // The arguments are swapped: sizes 10 and 30 give a positive result, so 30 sorts first.
        return Long.compare(b.getGarbageSize(), a.getGarbageSize());
    }
}
