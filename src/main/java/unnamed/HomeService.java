/*
 * Lets other modules open screens through the home module, at once or by way of the main thread,
 * and read the background-style switch.
 */
package unnamed;

import android.content.Intent;

/** The home module's service as the other modules reach it through ModuleServices. */
public interface HomeService {
    boolean isBackgroundStyleEnabled();

    /** Opens the intent's screen now. */
    void handleIntent(Intent intent);

    /** Hands the intent to the main thread, which opens its screen. */
    void dispatchIntent(Intent intent);
}
