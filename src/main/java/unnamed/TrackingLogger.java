/*
 * log writes one info line under the TrackingLogger tag: the event, then the value.
 */
package unnamed;

import android.util.Log;

/** Analytics events with one value: logged, nothing more. */
public class TrackingLogger {
    public static void log(String event, String value) {
        Log.i("TrackingLogger", event + " " + value);
    }
}
