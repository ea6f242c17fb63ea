/*
 * Finds which storage volume a path is on and the settings stored for that volume. The internal
 * root comes from Environment, the SD card root from getExternalFilesDirs, and the OTG root from a
 * value in BaseConfig's preferences. getTreeUri and getStorageId check OTG first, then the SD
 * card, and otherwise use the primary volume. isRestrictedDir only reports true from Android 11
 * (R) on.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.noah.filemanager.extensions.BaseConfig;

import java.io.File;
import java.util.Arrays;

import kotlin.text.StringsKt;

/** Storage roots (internal, SD card, USB OTG) and the folders Android 11+ keeps from file access. */
public class StoragePathUtils {
    public static final Iterable<String> RESTRICTED_DIRS = Arrays.asList("/Android/data/", "/Android/obb/");

    public static BaseConfig getConfig(Context context) {
        return new BaseConfig(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static String getInternalStoragePath(Context context) {
        // trimEnd removes any trailing slash, so callers can append "/name" without getting a
        // double slash.
        return StringsKt.trimEnd(Environment.getExternalStorageDirectory().getAbsolutePath(), '/');
    }

    /** The removable card's root, from the app folders Android keeps on each volume; "" without a card. */
    public static String getSdCardPath(Context context) {
        File[] dirs = context.getExternalFilesDirs(null);
        // Index 0 is the primary volume's app folder, so the scan starts at 1. An entry can be
        // null for a volume that is not available.
        for (int i = 1; i < dirs.length; i++) {
            String path = dirs[i] == null ? "" : dirs[i].getAbsolutePath();
            int end = path.indexOf("/Android/data/");
            // The root is the text before /Android/data/; for example,
            // /storage/XXXX-XXXX/Android/data/pkg/files gives /storage/XXXX-XXXX.
            if (end > 0) {
                return path.substring(0, end);
            }
        }
        return "";
    }

    public static String getOtgPath(Context context) {
        return getConfig(context).prefs.getString(BaseConfig.OTG_PATH, "");
    }

    public static boolean isPathOnSdCard(Context context, String path) {
        String root = getSdCardPath(context);
        // A missing root must not match, because every path starts with the empty string.
        return !root.isEmpty() && path.startsWith(root);
    }

    public static boolean isPathOnOtg(Context context, String path) {
        String root = getOtgPath(context);
        return !root.isEmpty() && path.startsWith(root);
    }

    public static boolean isRestrictedDir(String path) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return false;
        }
        for (String dir : RESTRICTED_DIRS) {
            // Appending "/" lets the folder itself match: /storage/emulated/0/Android/data is
            // restricted, just like any path inside it.
            if ((path + "/").contains(dir)) {
                return true;
            }
        }
        return false;
    }

    /** The stored folder grant of the volume the path is on, "" when none. */
    public static String getTreeUri(Context context, String path) {
        String key = isPathOnOtg(context, path) ? BaseConfig.OTG_TREE_URI
                : isPathOnSdCard(context, path) ? BaseConfig.SD_TREE_URI : BaseConfig.TREE_URI;
        return getConfig(context).prefs.getString(key, "");
    }

    /** The volume id in document ids: "primary" or the card's folder name under /storage. */
    public static String getStorageId(Context context, String path) {
        String root = isPathOnOtg(context, path) ? getOtgPath(context)
                : isPathOnSdCard(context, path) ? getSdCardPath(context) : "";
        // An OTG root gives its last path segment the same way a card root does.
        return root.isEmpty() ? "primary" : new File(root).getName();
    }
}
