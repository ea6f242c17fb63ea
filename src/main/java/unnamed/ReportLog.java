/*
 * Writes crash-reporter messages to logcat, at INFO level or at DEBUG level with the reportingMode
 * appended.
 */
package unnamed;

import android.util.Log;

/** The crash reporter's log. */
public class ReportLog {
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void trace(String tag, String message, CrashReporter reporter) {
        Log.d(tag, message + " (" + reporter.reportingMode + ")");
    }
}
