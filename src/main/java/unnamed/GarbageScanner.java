/*
 * Walks a CacheFileNode tree depth first and adds the number of plain files and their lengths into
 * a two-slot array, which buildInfo then copies into a SecondLevelGarbageInfo. recycle is a
 * separate pass, run after a scan, that empties each node's children field all the way down.
 */
package unnamed;

import com.quavafen.base_clean.newclean.bean.SecondLevelGarbageInfo;

/** Measures a garbage folder: the files under it and their bytes. */
public class GarbageScanner {
    public static SecondLevelGarbageInfo buildInfo(CacheFileNode node, boolean visibleOnly) {
        SecondLevelGarbageInfo info = new SecondLevelGarbageInfo();
        // Slot 0 counts files and slot 1 sums bytes; every recursive call adds to this one array.
        long[] countAndSize = new long[2];
        measure(node, visibleOnly, countAndSize);
        info.setFilesCount((int) countAndSize[0]);
        info.setGarbageSize(countAndSize[1]);
        return info;
    }

    private static void measure(CacheFileNode node, boolean visibleOnly, long[] countAndSize) {
        // Only non-directories are counted. E.g. a folder holding a.log (10 bytes) and sub/b.tmp
        // (5 bytes) gives count 2 and size 15.
        if (!node.isDirectory()) {
            countAndSize[0]++;
            countAndSize[1] += node.length();
            return;
        }
        CacheFileNode[] children = node.listChildren();
        // A null list counts the directory as empty.
        if (children != null) {
            for (CacheFileNode child : children) {
                // With visibleOnly, a name starting with a dot is skipped together with everything
                // under it.
                if (!visibleOnly || !child.getName().startsWith(".")) {
                    measure(child, visibleOnly, countAndSize);
                }
            }
        }
    }

    /** Drops the children a node keeps, so a scanned tree can be freed. */
    public static void recycle(CacheFileNode node) {
        CacheFileNode[] children = node.children;
        node.children = null;
        if (children != null) {
            for (CacheFileNode child : children) {
                recycle(child);
            }
        }
    }
}
