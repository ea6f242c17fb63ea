/*
 * init only rebinds AppContextHolder, so calling it again just refreshes the held application.
 */
package unnamed;

/** Prepares what the junk scanner reads before its first query. */
public class Bootstrap {
    public static void init() {
        AppContextHolder.init();
    }
}
