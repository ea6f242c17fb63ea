/*
 * Looks up packages and the ActivityManager through the context held by AppContextHolder.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

/** Package and process look-ups on the app context. */
public class ProcessUtils {
    public static boolean isPackageInstalled(String packageName) {
        // Called first because the next line reads AppContextHolder.instance.
        AppContextHolder.init();
        try {
            AppContextHolder.instance.holder.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static ActivityManager getActivityManager() {
        AppContextHolder.init();
        return (ActivityManager) AppContextHolder.instance.holder.getContext().getSystemService(Context.ACTIVITY_SERVICE);
    }
}
