/*
 * Routes an ad worker's callbacks back into the loading dialog, whose adWorker it reads and whose
 * reportAndFinish it calls. It keeps no state of its own.
 */
package unnamed

import com.lorvaria.cleaner.dialog.AdLoadingDialog

/** The ad loading screen's listener: shows the loaded ad; its close, load failure or show failure ends the screen. */
class AdWorkerListener(private val dialog: AdLoadingDialog) : AdListenerAdapter() {
    override fun onAdLoaded() {
        dialog.adWorker?.show(dialog)
    }

    override fun onAdClosed() = dialog.reportAndFinish()

    override fun onAdFailed(msg: String) = dialog.reportAndFinish()

    override fun onAdShowFailed() = dialog.reportAndFinish()
}
