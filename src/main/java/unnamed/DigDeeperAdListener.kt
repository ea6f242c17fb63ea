/*
 * Handles ad callbacks for DigDeeperActivity and reports the end of the ad flow through the
 * optional onFinished callback. A loaded ad is shown through the activity's adWorker. Close, load
 * failure and both show-failure variants invoke onFinished. A shown ad dismisses the activity's
 * tip view and may start a second ad, which is driven by DigDeeperSecondAdListener.
 */
package unnamed

import com.defianttech.activity.DigDeeperActivity
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.base.common.ad.SceneAdRequest

class DigDeeperAdListener(val onFinished: (() -> Unit)?, val activity: DigDeeperActivity) :
    AdListenerAdapter() {


    override fun onAdClosed() {
        super.onAdClosed()
        // onFinished is nullable, so with no callback the end of the flow passes silently.
        onFinished?.invoke()
    }

    override fun onAdFailed(msg: String) {
        super.onAdFailed(msg)
        onFinished?.invoke()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        //广告加载成功后展示广告
        activity.adWorker?.show(activity)
    }

    override fun onAdShowFailed() {
        super.onAdShowFailed()
        onFinished?.invoke()
    }

    override fun onAdShowed() {
        super.onAdShowed()
        activity.adTipView?.dismiss()
        // the second ad worker is loaded unless one of these checks holds
        if (!ActivityChecks.isUnusable(activity) &&
            (!GlobalFlags.enabled || !AppSettings.isEnabled())
        ) {
            // The second worker is created once and stored on the activity; later shows reuse it
            // and only call loadAd again.
            if (activity.showAdWorker == null) {
                val adRequest = SceneAdRequest("30019")
                val adWorkerParams = AdWorkerParams()
                activity.showAdWorker = AdWorker(activity, adRequest, adWorkerParams,
                    DigDeeperSecondAdListener(activity))
            }
            activity.showAdWorker?.loadAd()
        }
    }

    override fun onAdShowFailed(errorInfo: ErrorInfo) {
        super.onAdShowFailed(errorInfo)
        // This overload ends the flow exactly like the no-argument show failure.
        onFinished?.invoke()
    }



}
