/*
 * Only the load callback is handled; all others fall back to AdListenerAdapter. A null
 * showAdWorker skips the show.
 */
package unnamed

import com.defianttech.activity.DigDeeperActivity

/** The deep-scan screen's second ad: shown once loaded. */
class DigDeeperSecondAdListener(private val activity: DigDeeperActivity) : AdListenerAdapter() {
    override fun onAdLoaded() {
        activity.showAdWorker?.show(activity)
    }
}
