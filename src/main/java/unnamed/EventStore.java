/*
 * A singleton list of event strings, guarded by the instance's monitor. add appends; flush logs
 * each entry under the EventStore tag and empties the list. getInstance ignores its context and
 * returns the same instance every time.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Tracked events waiting to be sent; flushing logs them, nothing more. */
public class EventStore {
    private static final EventStore instance = new EventStore();
    private final List<String> events = new ArrayList<>();

    public static EventStore getInstance(Context context) {
        return instance;
    }

    public synchronized void add(String event) {
        events.add(event);
    }

    public synchronized void flush() {
        for (String event : events) Log.i("EventStore", event);
        events.clear();
    }
}
