/*
 * The executor comes from CommonUtils.newThreadPool. The nested Holder creates the one instance
 * lazily, on first access.
 */
package unnamed;

import java.util.concurrent.Executor;

/** The app's shared pool for background work. */
public class AppExecutors {
    public final Executor executor = CommonUtils.newThreadPool(4, "AppExecutors");

    public static class Holder {
        public static final AppExecutors INSTANCE = new AppExecutors();
    }
}
