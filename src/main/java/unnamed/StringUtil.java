/*
 * (?s) lets "." match newlines, and matches() must cover the whole name, so "x.apk.txt" fails and
 * null gives false.
 */
package unnamed;

/** Text checks for file names. */
public class StringUtil {
    /** True for a name ending in ".apk", or ".apk.N" as a repeated download is named ("x.apk.1"). */
    public static boolean isApkName(String name) {
        return name != null && name.matches("(?s).*\\.apk(\\.\\d+)?");
    }
}
