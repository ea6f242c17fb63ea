/*
 * A new SimpleDateFormat is built on each call, in the default locale, so no formatter is shared
 * between threads.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The current time as text. */
public class TimeUtils {
    public static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
