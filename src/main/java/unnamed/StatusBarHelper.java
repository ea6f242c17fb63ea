/*
 * Turns the status bar from translucent into a solid colour that the window draws, lays content
 * out beneath it, and picks the icon colour by API level.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Draws the content under a coloured status bar with light or dark icons. */
public class StatusBarHelper {
    /**
     * @param darkIcons dark icons (for light content)
     * @param color the bar colour where dark icons can be set (API 23+)
     * @param olderColor the bar colour below API 23, where icons stay white: a shade keeps them readable
     */
    public static void setStatusBarStyle(Activity activity, boolean darkIcons, int color, int olderColor) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE draws the content under the bar, so the layout
        // itself must leave room for the bar.
        int ui = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (darkIcons) {
                ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.setStatusBarColor(color);
        } else {
            window.setStatusBarColor(olderColor);
        }
        // The flags are applied after the branch, so LIGHT_STATUS_BAR is included only on API 23+
        // with darkIcons; setSystemUiVisibility replaces any earlier flags.
        window.getDecorView().setSystemUiVisibility(ui);
    }
}
