/*
 * Eager singleton that finds the eCPM service among the providers registered under
 * META-INF/services.
 */
package unnamed;

import java.util.Iterator;
import java.util.ServiceLoader;

/** Finds the app's services registered under META-INF/services. */
public class RouterServiceManager {
    private static final RouterServiceManager INSTANCE = new RouterServiceManager();

    public static RouterServiceManager getInstance() {
        return INSTANCE;
    }

    /** The registered eCPM service, or null when none is registered. */
    public EcpmService getEcpmService() {
        // A new ServiceLoader is built on every call, so each call may create a fresh provider
        // instance. Only the first provider found is returned.
        Iterator<EcpmService> services = ServiceLoader.load(EcpmService.class).iterator();
        return services.hasNext() ? services.next() : null;
    }
}
