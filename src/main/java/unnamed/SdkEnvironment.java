/*
 * getApplication reads CommonApp's instance on every call instead of caching it. params is public
 * and volatile, so a value one thread sets is seen by getParams on any other thread.
 */
package unnamed;

import android.app.Application;

import com.lorvaria.base.CommonApp;
import com.xm.ark.adcore.core.SceneAdParams;

/** What the SDK parts run in: the app and the start-up parameters (none unless given). */
public class SdkEnvironment {
    public static volatile SceneAdParams params;

    public static Application getApplication() {
        return CommonApp.getInstance();
    }

    public static SceneAdParams getParams() {
        return params;
    }
}
