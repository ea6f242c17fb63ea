/*
 * Static helpers that each build one String or StringBuilder by plain concatenation. getMemoryInfo
 * fills a fresh ActivityManager.MemoryInfo from the given ActivityManager and returns it.
 */
package unnamed;

import android.app.ActivityManager;

/** Small text-building helpers and the memory figures. */
public class OutlineHelper {
    public static String concatWithChar(String first, char c, String second) {
        return first + c + second;
    }

    public static ActivityManager.MemoryInfo getMemoryInfo(ActivityManager activityManager) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // The call writes into the object passed in, which is why a new MemoryInfo is made first.
        activityManager.getMemoryInfo(info);
        return info;
    }

    public static String concatInt(String text, int value) {
        return text + value;
    }

    public static String concatLong(String text, long value) {
        return text + value;
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static String concatIntPair(String first, int a, String second, int b) {
        // Example: ("a", 1, "b", 2) gives "a1b2".
        return first + a + second + b;
    }

    public static String concatObject(String text, Object value) {
        // The value goes through string conversion, so null shows as the text "null".
        return text + value;
    }

    public static StringBuilder newBuilderOf(String first, String second) {
        // Returns the builder, not a String, so the caller can keep appending.
        return new StringBuilder(first).append(second);
    }

    public static StringBuilder newBuilderWithChar(char c) {
        return new StringBuilder().append(c);
    }
}
