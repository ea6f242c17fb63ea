/*
 * Finds a MIME type from the text after a path's last dot, using a table built once when the class
 * loads. isImage and isVideo test the type's prefix, so an unknown extension gives "" and both
 * return false.
 */
package unnamed;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** MIME types from file extensions. */
public class MimeTypeUtils {
    private static final Map<String, String> TYPES = new HashMap<>();

    static {
        // Pairs of entries: the even index is the type, and the next holds its extensions
        // separated by spaces.
        String[] table = {"image/jpeg", "jpg jpeg", "image/png", "png", "image/gif", "gif", "image/bmp", "bmp",
                "image/webp", "webp", "image/heic", "heic", "video/mp4", "mp4 m4v", "video/3gpp", "3gp",
                "video/x-matroska", "mkv", "video/avi", "avi", "video/quicktime", "mov", "video/x-ms-wmv", "wmv",
                "video/x-flv", "flv", "video/webm", "webm", "audio/mpeg", "mp3", "audio/x-wav", "wav",
                "audio/aac", "aac", "audio/flac", "flac", "audio/ogg", "ogg", "audio/mp4", "m4a",
                "audio/amr", "amr", "text/plain", "txt log", "text/html", "htm html", "application/pdf", "pdf",
                "application/zip", "zip", "application/vnd.android.package-archive", "apk",
                "application/msword", "doc", "application/vnd.ms-excel", "xls",
                "application/vnd.ms-powerpoint", "ppt"};
        // Steps two at a time. "txt log" puts both txt and log under text/plain, and a later entry
        // with the same extension would replace an earlier one.
        for (int i = 0; i < table.length; i += 2) {
            for (String ext : table[i + 1].split(" ")) {
                TYPES.put(ext, table[i]);
            }
        }
    }

    /** The type of the path's extension, or "" when unknown. */
    public static String getMimeType(String path) {
        // The last dot decides. "a/B.JPG" gives image/jpeg. "x.tar.gz" looks up gz and gives "".
        // "/dir.v2/file" looks up "v2/file" and gives "". A path without a dot gives "".
        int dot = path.lastIndexOf('.');
        // Locale.ROOT keeps the lowercasing free of locale rules such as the Turkish dotless i.
        String type = dot < 0 ? null : TYPES.get(path.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? "" : type;
    }

    public static boolean isImage(String path) {
        return getMimeType(path).startsWith("image/");
    }

    public static boolean isVideo(String path) {
        return getMimeType(path).startsWith("video/");
    }
}
