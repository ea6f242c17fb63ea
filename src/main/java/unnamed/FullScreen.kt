/*
 * Makes the activity's window draw behind a transparent status bar and, when asked, hides the bar
 * as well.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.View

/** Lays the screen out under a transparent status bar; [hideStatusBar] hides the status bar too. */
@Suppress("DEPRECATION")
fun Activity.fullScreen(hideStatusBar: Boolean) {
    window.statusBarColor = Color.TRANSPARENT
    // LAYOUT_STABLE keeps the insets the same whether the bar shows or not, so the content does
    // not jump when it hides.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        (if (hideStatusBar) View.SYSTEM_UI_FLAG_FULLSCREEN else 0)
}
