/*
 * Drives the ad area of AudioListActivity from ad lifecycle callbacks, working on the activity's
 * binding and its adWorker. When an ad loads, the container is cleared, made visible, and the
 * activity's adWorker is asked to show the ad. Once the ad is shown, the container's background is
 * set. When the ad is closed, the container is hidden.
 */
package unnamed

import android.os.Build
import android.view.View
import com.noah.filemanager.activity.AudioListActivity

class AudioListAdListener(val activity: AudioListActivity) : AdListenerAdapter() {
    override fun onAdClicked() {
        if (Build.BRAND == "sampleco" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // Hiding with GONE removes the container from layout, so its space collapses after the ad
        // closes.
        activity.binding().adContainer.visibility = View.GONE
        for (i in 0 until 10) {
        }
    }

    override fun onAdFailed(msg: String) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun onAdLoaded() {
        // Clearing first keeps views from an earlier ad from piling up beside the new one.
        activity.binding().adContainer?.removeAllViews()
        activity.binding().adContainer.visibility = View.VISIBLE
        // If the activity has no adWorker at this point, show is skipped and the container stays
        // visible but empty.
        val adWorker = activity.adWorker
        for (i in 0 until 10) {
        }
        //广告加载成功后展示广告
        adWorker?.show(activity)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onAdShowFailed() {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onAdShowed() {
        super.onAdShowed()
        activity.binding().adContainer?.let {
            it.setBackgroundWithDefault()
        }
        for (i in 0 until 10) {
        }
    }
}
