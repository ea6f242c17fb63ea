/*
 * Eager singleton that holds the one HomeServiceImpl, so every caller of getHomeService gets the
 * same instance.
 */
package unnamed;

/** Where modules find each other's services. */
public class ModuleServices {
    private static final ModuleServices INSTANCE = new ModuleServices();
    private final HomeService homeService = new HomeServiceImpl();

    public static ModuleServices getInstance() {
        return INSTANCE;
    }

    public HomeService getHomeService() {
        return homeService;
    }
}
