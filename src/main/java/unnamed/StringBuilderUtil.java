/*
 * The builder passed in is changed in place, so it still holds the appended text after the call.
 */
package unnamed;

public final class StringBuilderUtil {
    private StringBuilderUtil() {}

    /** Appends text and the two closing characters, and returns the whole string. */
    public static String appendAndToString(StringBuilder builder, String text, char first, char second) {
        return builder.append(text).append(first).append(second).toString();
    }
}
