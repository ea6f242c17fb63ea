/*
 * report writes one info line: the event name, the properties' JSON text, and session= with the
 * id. The singleton keeps no state.
 */
package unnamed;

import android.util.Log;

import org.json.JSONObject;

/** Reports SDK events with their session: logged, nothing more. */
public class EventReporter {
    private static final EventReporter instance = new EventReporter();

    public static EventReporter getInstance() {
        return instance;
    }

    public void report(String event, JSONObject properties, String sessionId) {
        Log.i("EventReporter", event + " " + properties + " session=" + sessionId);
    }
}
