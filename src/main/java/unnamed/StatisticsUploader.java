/*
 * One shared instance handles every upload. Each event is logged together with commonProperties,
 * unless PrivacyController.instance exists and reports isActive; in that case the event is held in
 * pendingEvents instead. buildCommonProperties returns a new object on each call and does not
 * assign commonProperties.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Statistics upload: logged, nothing more; held back while the SDK is in its active hold. */
public class StatisticsUploader {
    private static final StatisticsUploader instance = new StatisticsUploader();

    public static class PendingStat {
        public final String eventName;
        public final JSONObject properties;
        public final JSONObject extra;

        public PendingStat(String eventName, JSONObject properties, JSONObject extra) {
            this.eventName = eventName;
            this.properties = properties;
            this.extra = extra;
        }
    }

    public String androidId;
    public JSONObject commonProperties;
    /**
     * The list is synchronized because upload can be called from any thread; code that iterates it
     * must still lock on the list.
     */
    public final List<PendingStat> pendingEvents = Collections.synchronizedList(new ArrayList<>());

    public static StatisticsUploader getInstance() {
        return instance;
    }

    public JSONObject buildCommonProperties() {
        JSONObject properties = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so android_id is left out until
            // androidId is set.
            properties.put("android_id", androidId).put("model", Build.MODEL).put("os", Build.VERSION.RELEASE);
        } catch (JSONException e) {
            Log.w("StatisticsUploader", e);
        }
        return properties;
    }

    public void upload(String eventName, JSONObject properties, JSONObject extra) {
        PrivacyController privacy = PrivacyController.instance;
        // When there is no controller, the hold counts as off, so events are logged straight away.
        if (privacy != null && privacy.isActive()) {
            pendingEvents.add(new PendingStat(eventName, properties, extra));
        } else {
            Log.i("StatisticsUploader", eventName + " " + properties + " " + extra + " " + commonProperties);
        }
    }
}
