/*
 * Uses reflection to read a vendor flag bit and a vendor flags field on the window's layout
 * params, sets or clears that bit, then reapplies the params. On a system without those fields,
 * the lookup throws and the method returns false.
 */
package unnamed;

import android.app.Activity;
import android.view.WindowManager;

import java.lang.reflect.Field;

/** Dark status-bar icons through the window flags some vendor systems add; false where there are none. */
public class DarkStatusBarHelper {
    public static boolean setDarkMode(Activity activity, boolean dark) {
        try {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field vendorFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            vendorFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int flags = vendorFlags.getInt(params);
            // With bit 0x200 and flags 0x001, dark gives 0x201, and light turns 0x201 back into
            // 0x001.
            vendorFlags.setInt(params, dark ? flags | bit : flags & ~bit);
            activity.getWindow().setAttributes(params);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
