/*
 * Logs the router's navigation events under one tag: misses and interruptions at warning level,
 * found and arrival at debug level, so failures stand out in a filtered log.
 */
package unnamed;

import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

/** Logs how a route navigation ended. */
public class RouteNavigationCallback implements NavigationCallback {
    private static final String TAG = "Route";

    @Override
    public void onFound(Postcard postcard) {
        Log.d(TAG, "found " + postcard.getPath());
    }

    @Override
    public void onLost(Postcard postcard) {
        // The URI is logged here, while the other events log the path.
        Log.w(TAG, "no page for " + postcard.getUri());
    }

    @Override
    public void onArrival(Postcard postcard) {
        Log.d(TAG, "opened " + postcard.getPath());
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        Log.w(TAG, "interrupted " + postcard.getPath());
    }
}
