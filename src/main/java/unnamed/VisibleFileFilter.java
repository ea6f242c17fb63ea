/*
 * A filename filter that accepts every entry whose name does not begin with a dot. The owner
 * argument is not used.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public class VisibleFileFilter implements FilenameFilter {
    public VisibleFileFilter(FileCache owner) {
    }

    @Override
    public boolean accept(File dir, String filename) {
        File file = new File(dir, filename);
        return !file.getName().startsWith(".");
    }
}
