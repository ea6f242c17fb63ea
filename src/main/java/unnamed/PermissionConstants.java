/*
 * Holds the storage permission names in one array, so they can be checked or requested together.
 */
package unnamed;

/** Runtime permissions by group. */
public class PermissionConstants {
    public static class Group {
        public static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
    }
}
