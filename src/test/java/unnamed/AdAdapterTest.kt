/*
 * Covers the ad loaders ExpressBannerAd, NativeAdLoader and FullScreenVideoAdapter, the
 * TimeoutFailRunnable they use, and AudioListActivity's ad container. A failed load is logged
 * under the tag StatisticsUtils as "AdLoadFail <position> <source> <id>: <code><message>", and
 * stats reads those lines back. The shared listener collects failure texts and the loaded and
 * shown events. Loaders are chained through nextLoader, so one loader's failure starts the next.
 * Some tests first call a deliver method so that the next load succeeds.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTAdManager
import com.noah.filemanager.activity.AudioListActivity
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.xm.ark.adcore.ad.data.PositionConfigBean.PositionConfigItem
import com.xm.ark.adcore.ad.source.AdSource
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdAdapterTest {
    private val failures = mutableListOf<String>()
    private val heard = mutableListOf<String>()
    private val listener = object : AdListenerAdapter() {
        override fun onAdFailed(msg: String) {
            failures += msg
        }

        override fun onAdLoaded() {
            heard += "loaded"
        }

        override fun onAdShowed() {
            heard += "shown"
        }
    }
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Only "AdLoadFail" lines are kept, so other statistics logged under the same tag do not
     * disturb the counts.
     */
    private fun stats() = ShadowLog.getLogsForTag("StatisticsUtils").map { it.msg }.filter { it.startsWith("AdLoadFail") }

    @Test
    fun loadFailureRecordsErrorAndLoadsNextSource() {
        val banner = ExpressBannerAd(app, AdSource("CSJ"), PositionConfigItem("p1"), listener, AdWorkerParams(), "30004")
        // When the Pangle banner fails, the GDT native loader is started next.
        banner.nextLoader = NativeAdLoader(app, AdSource("GDT"), PositionConfigItem("p2"), listener, null, "30004")
        banner.load()
        shadowOf(Looper.getMainLooper()).idle()
        // Each source logs its own failure, with its code (20001 and 5004) prefixed to the
        // message.
        assertEquals(listOf("AdLoadFail 30004 CSJ p1: 20001no ad for p1", "AdLoadFail 30004 GDT p2: 5004no ad for p2"), stats())
        // The listener hears only the last failure in the chain, not the earlier one.
        assertEquals("the last source's error reaches the listener", listOf("5004no ad for p2"), failures)
        // Advancing the clock 20 seconds adds no log line, so a failed loader's timeout does not
        // fire later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertEquals("failed sources stop their timeout", 2, stats().size)
    }

    @Test
    fun failureRunnableSkipsTimedOutLoader() {
        val video = FullScreenVideoAdapter(app, AdSource("CSJ"), PositionConfigItem("p3"), listener, null, "30004")
        video.isTimeOut = true
        // A loader already marked timed out ignores the runnable, which logs nothing and notifies
        // no one.
        TimeoutFailRunnable(video, "1", "late").run()
        video.isTimeOut = false
        TimeoutFailRunnable(video, "2", "err").run()
        shadowOf(Looper.getMainLooper()).idle()
        // The runnable joins its code and message, "2" + "err", both in the log and for the
        // listener.
        assertEquals(listOf("AdLoadFail 30004 CSJ p3: 2err"), stats())
        assertEquals(listOf("2err"), failures)
    }

    @Test
    fun deliveredGdtAdLoadsAndShows() {
        // NativeUnifiedAD.deliverStandInAd makes the next GDT load succeed.
        NativeUnifiedAD.deliverStandInAd()
        val loader = NativeAdLoader(app, AdSource("GDT"), PositionConfigItem("p2"), listener, null, "30004")
        loader.load()
        shadowOf(Looper.getMainLooper()).idle()
        // doShow needs a running activity, and the shown callback only arrives after the looper
        // idles again.
        loader.doShow(Robolectric.buildActivity(Activity::class.java).setup().get())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loaded", "shown"), heard)
    }

    @Test
    fun deliveredPangleBannerLoadsAndShowsInContainer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Setting the container as the content view attaches it to the activity's window.
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        TTAdManager.deliverStandInAd()
        // The banner view is added to bannerContainer, hence one child after showing.
        val params = AdWorkerParams().apply { bannerContainer = container }
        val banner = ExpressBannerAd(app, AdSource("CSJ"), PositionConfigItem("p1"), listener, params, "30004")
        banner.load()
        shadowOf(Looper.getMainLooper()).idle()
        // No idle is needed here, since the banner is shown and reported during doShow itself.
        banner.doShow(activity)
        assertEquals(listOf("loaded", "shown"), heard)
        assertEquals(1, container.childCount)
    }

    @Test
    fun audioListShowsDeliveredAdAndHidesItOnClose() {
        // A delivered ad with this EcpmData is shown in the activity's adContainer. The container
        // then becomes visible with one child, and closeShownAd hides it again.
        AdWorker.deliverStandInAd(EcpmData("30020", "csj", "s-1", 1.0))
        val container = Robolectric.buildActivity(AudioListActivity::class.java).setup().get().binding().adContainer
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals(1, container.childCount)
        AdWorker.closeShownAd()
        assertEquals(View.GONE, container.visibility)
    }

    @Test
    fun audioListWithoutAdKeepsContainerGone() {
        // Without a delivered ad, the container stays GONE and empty after the looper idles.
        val container = Robolectric.buildActivity(AudioListActivity::class.java).setup().get().binding().adContainer
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, container.visibility)
        assertEquals(0, container.childCount)
    }
}
