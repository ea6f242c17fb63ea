/*
 * Both methods write one info line under TAG: report as "event payload", onEvent as "page
 * key=value". The tests read these lines back from the log.
 */
package unnamed;

import android.util.Log;

/** Analytics events: logged, nothing more. */
public class StatisticsUtils {
    private static final String TAG = "StatisticsUtils";

    public static void report(String event, String payload) {
        Log.i(TAG, event + " " + payload);
    }

    public static void onEvent(String page, String key, String value) {
        Log.i(TAG, page + " " + key + "=" + value);
    }
}
