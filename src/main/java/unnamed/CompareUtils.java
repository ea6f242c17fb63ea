/*
 * Splits both strings on dots and compares them position by position through part. The first
 * difference decides.
 */
package unnamed;

/** Compares dotted version strings part by part, numerically: negative, 0 or positive. */
public class CompareUtils {
    public static int compare(String version1, String version2) {
        String[] a = version1.split("\\."), b = version2.split("\\.");
        // Missing trailing parts count as 0, so 1.2 equals 1.2.0. 1.10 is above 1.9, since 10 > 9.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int diff = Long.compare(part(a, i), part(b, i));
            if (diff != 0) return diff;
        }
        return 0;
    }

    private static long part(String[] parts, int i) {
        try {
            return i < parts.length ? Long.parseLong(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            // A part that is not a number, such as 3b, counts as 0.
            return 0;
        }
    }
}
