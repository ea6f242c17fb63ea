/*
 * Exposes a static on/off switch: isEnabled returns the public field enabled, which is false until
 * something sets it.
 */
package unnamed;

import android.os.Build;

public class GlobalFlags {

    public static boolean enabled;
    public static boolean isEnabled(){
        boolean result = enabled;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
        System.out.println("code to eat roast chicken");
        return result;
    }
}
