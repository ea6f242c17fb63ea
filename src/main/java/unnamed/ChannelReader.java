/*
 * Looks up the channel in the map that CommonUtils.readJsonMap reads from the app's own installed
 * APK. The result is null when there is no source path, no map, or no channel key.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Map;

/** The channel written into the installed APK's signing block ({"channel": ...}), or null. */
public class ChannelReader {
    public static String getChannel(Context context) {
        String apk = context.getApplicationInfo().sourceDir;
        Map<String, String> info = apk == null ? null : CommonUtils.readJsonMap(new File(apk));
        return info == null ? null : info.get("channel");
    }
}
