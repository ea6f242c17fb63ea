/*
 * Holds one helper that combines an activity's finishing and destroyed flags.
 */
package unnamed

import android.app.Activity

object ActivityChecks {
    /** True when the activity is finishing or destroyed, so nothing more may be shown on it. */
    fun isUnusable(activity: Activity) = activity.isFinishing || activity.isDestroyed
}
