/*
 * Routes each analytics event by the privacy state. While PrivacyController's instance exists and
 * is active, the event is parked in pendingEvents and not sent; otherwise it goes to EventStore
 * and is flushed at once. getInstance creates one tracker per process through double-checked
 * locking on the volatile field. The tracker keeps the application context, not the caller's.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Analytics events: sent through the EventStore (held back while the SDK is in its active hold). */
public class AnalyticsTracker {
    private static volatile AnalyticsTracker instance;

    public static class PendingEvent {
        public final String eventName;
        public final JSONObject properties;

        public PendingEvent(String eventName, JSONObject properties) {
            this.eventName = eventName;
            this.properties = properties;
        }
    }

    public final Context context;
    /**
     * Only track adds to this list, and nothing in this class ever empties it.
     */
    public final List<PendingEvent> pendingEvents = new ArrayList<>();

    private AnalyticsTracker(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AnalyticsTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (AnalyticsTracker.class) {
                if (instance == null) instance = new AnalyticsTracker(context);
            }
        }
        return instance;
    }

    public void track(String eventName, JSONObject properties) {
        PrivacyController privacy = PrivacyController.instance;
        if (privacy != null && privacy.isActive()) {
            pendingEvents.add(new PendingEvent(eventName, properties));
        } else {
            EventStore store = EventStore.getInstance(context);
            // The name and the properties' JSON text are joined by one space, e.g. open {"a":1}.
            // The flush then writes out everything queued.
            store.add(eventName + " " + properties);
            store.flush();
        }
    }
}
