/*
 * run passes the stored context to ClearBoostWidgetHelper.updateWidgets, so refreshing can be
 * posted to a handler like any Runnable.
 */
package unnamed

import android.content.Context

/** Refreshes the home-screen widgets when run. */
class WidgetRefreshRunnable(private val context: Context) : Runnable {
    override fun run() = ClearBoostWidgetHelper.updateWidgets(context)
}
