/*
 * formatSize is formatSizeWithScale with two decimals. The loop divides by 1024 until the value is
 * below 1024 or the unit reaches TB.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** File sizes as text, 1024-based: "512 B", "1.5 KB", ... */
public class SizeUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static String formatSize(long size) {
        return formatSizeWithScale(size, 2);
    }

    public static String formatSizeWithScale(long size, int scale) {
        int unit = 0;
        double value = size;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // Bytes get no decimals. Example: 1536 is divided once to 1.5, set to scale 2 as 1.50, and
        // stripped to "1.5 KB"; toPlainString keeps 1000 B from printing as 1E+3.
        BigDecimal number = new BigDecimal(value).setScale(unit == 0 ? 0 : scale, RoundingMode.HALF_UP);
        return number.stripTrailingZeros().toPlainString() + " " + UNITS[unit];
    }
}
