/*
 * Wraps a path in a File and asks the file system afresh on every call for existence, name, size
 * and type. Only listChildren caches: it builds the child nodes once and returns that same array
 * afterwards. A later change in the folder is therefore not seen.
 */
package unnamed;

import java.io.File;

/** A file or folder met by the garbage scan; a folder keeps its listed children until recycled. */
public class CacheFileNode {
    /** The path the node was made from. */
    public final String name;
    private final File file;
    CacheFileNode[] children;

    public CacheFileNode(String name) {
        this.name = name;
        this.file = new File(name);
    }

    public boolean isValid() {
        return file.exists();
    }

    public String getName() {
        return file.getName();
    }

    public String getPath() {
        return file.getAbsolutePath();
    }

    public boolean isDirectory() {
        return file.isDirectory();
    }

    public long length() {
        return file.length();
    }

    /** Null for a file or an unreadable folder. */
    public CacheFileNode[] listChildren() {
        if (children == null) {
            File[] files = file.listFiles();
            // listFiles gives null for a plain file or an unreadable folder. Nothing is cached
            // then, so the next call lists again.
            if (files == null) {
                return null;
            }
            children = new CacheFileNode[files.length];
            for (int i = 0; i < files.length; i++) {
                children[i] = new CacheFileNode(files[i].getPath());
            }
        }
        return children;
    }
}
