/*
 * of(42) returns a builder that already holds "42", ready for more text to be appended.
 */
package unnamed;

public class StringBuilderUtils {
    /** A builder that starts with the number, e.g. an error code before its message. */
    public static StringBuilder of(int value) {
        return new StringBuilder().append(value);
    }
}
