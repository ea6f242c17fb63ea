/*
 * Keeps the application in a static holder. init is synchronized and may run again; each call
 * rebinds holder to CommonApp's current instance.
 */
package unnamed;

import com.lorvaria.base.CommonApp;

/** Hands the scanner the app context: init() (re)binds the holder to the running application. */
public class AppContextHolder {
    public static AppContextHolder instance;
    public CommonApp holder;

    public static synchronized void init() {
        if (instance == null) {
            instance = new AppContextHolder();
        }
        instance.holder = CommonApp.getInstance();
    }
}
