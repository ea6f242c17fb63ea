/*
 * Makes a File from a path string without touching the file system.
 */
package unnamed;

import java.io.File;

public class PathUtils {
    public static File getFile(String path) {
        return new File(path);
    }
}
