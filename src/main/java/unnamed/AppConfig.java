/*
 * A lazily created process-wide singleton built through double-checked locking on a volatile
 * field. It holds no data, so load only ensures that one instance exists.
 */
package unnamed;

/** The app's configuration, loaded once. */
public final class AppConfig {
    private static volatile AppConfig instance;

    private AppConfig() {}

    public static AppConfig load() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) instance = new AppConfig();
            }
        }
        return instance;
    }
}
