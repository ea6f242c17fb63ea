/*
 * Both getters return the same EventBus default instance, so a post through one reaches
 * subscribers registered through the other.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/** The app's event bus: EventBus' default instance under both names the code uses. */
public class EventBusProvider {
    public static EventBus getBus() {
        return EventBus.getDefault();
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
