/*
 * A singleton whose volatile delegate decides everything. isEnabled and queryEnabled report
 * whether a delegate is set, and queryEnabled answers its callback at once. handle forwards the
 * activity and callback to the delegate, and with none set it throws NullPointerException, so
 * isEnabled comes first.
 */
package unnamed;

import android.app.Activity;

/** The host's own privacy flow, when it takes the check over (a delegate is set); otherwise the SDK's dialog runs. */
public class ExternalPrivacyHandler {
    private static final ExternalPrivacyHandler instance = new ExternalPrivacyHandler();

    public interface Delegate {
        void handle(Activity activity, PrivacyCheckCallback callback);
    }

    public volatile Delegate delegate;

    public static ExternalPrivacyHandler getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return delegate != null;
    }

    public void queryEnabled(EnabledQueryCallback callback) {
        callback.onResult(isEnabled());
    }

    public void handle(Activity activity, PrivacyCheckCallback callback) {
        delegate.handle(activity, callback);
    }
}
