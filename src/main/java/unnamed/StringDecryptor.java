/*
 * decrypt returns its argument unchanged, as the same reference, with no lookup.
 */
package unnamed;

/** The app's hidden-string hook. Every hidden string of this source is kept as "", so the text passes through. */
public class StringDecryptor {
    public static String decrypt(String s) {
        return s;
    }
}
