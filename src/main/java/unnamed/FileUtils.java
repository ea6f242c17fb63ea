/*
 * getFileSize passes the file's path to CommonUtils.getFolderSize, for files and folders alike.
 */
package unnamed;

import java.io.File;

public class FileUtils {
    /** Size in bytes of a file, or of everything under a folder. */
    public static long getFileSize(File file) {
        return CommonUtils.getFolderSize(file.getPath());
    }
}
