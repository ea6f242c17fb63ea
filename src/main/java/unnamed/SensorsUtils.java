/*
 * track writes one info line under the SensorsUtils tag, in the form "event key1=value1
 * key2=value2".
 */
package unnamed;

import android.util.Log;

/** Analytics events: logged, nothing more. */
public class SensorsUtils {
    public static void track(String event, String key1, String value1, String key2, String value2) {
        Log.i("SensorsUtils", event + " " + key1 + "=" + value1 + " " + key2 + "=" + value2);
    }
}
