/*
 * Implements HomeService on the application context. handleIntent starts the intent's activity
 * directly. dispatchIntent posts the same call to a main-looper Handler, so callers on any thread
 * can use it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.lorvaria.base.CommonApp;

/** The app's home service: opens screens from the application context. */
public class HomeServiceImpl implements HomeService {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public boolean isBackgroundStyleEnabled() {
        // True when the setting was never stored.
        return SharedPrefs.getBoolean("background_style_enabled", true);
    }

    @Override
    public void handleIntent(Intent intent) {
        Context context = CommonApp.getInstance().getAppContext();
        // An application context is not an activity, so starting one needs FLAG_ACTIVITY_NEW_TASK.
        // addFlags changes the caller's own Intent object.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void dispatchIntent(Intent intent) {
        mainHandler.post(() -> handleIntent(intent));
    }
}
