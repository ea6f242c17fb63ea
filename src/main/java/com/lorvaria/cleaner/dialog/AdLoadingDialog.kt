/*
 * An activity reached by route path shows a loading screen while a single ad loads, with its route
 * parameters injected into the annotated fields. On create it sets the layout, switches to full
 * screen, builds an ad worker for the scene in adId and starts loading it, then starts a countdown
 * tied to the activity lifecycle. reportAndFinish checks whether the worker produced ecpm data.
 * Without it, the method reports a failure event and shows a retry toast; with it, it stores an
 * encrypted value on the view model and reports that. Both paths close the activity, and the
 * worker is destroyed with it.
 */
package com.lorvaria.cleaner.dialog

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.TimeUtils
import com.dispar.envisag.R
import com.lorvaria.base.base.activity.BaseLoadingActivity
import com.lorvaria.cleaner.dialog.viewmodel.AdLoadingViewModel
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.base.common.ad.SceneAdRequest
import com.xm.ark.base.utils.toast.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import unnamed.AdWorkerListener
import unnamed.SharedPrefs
import unnamed.StatisticsUtils
import unnamed.CommonUtils
import unnamed.fullScreen

@Route(path = "/app/NewPeoPleAdLoading")
class AdLoadingDialog : BaseLoadingActivity() {

    @Autowired
    @JvmField
    var source: String = ""

    @Autowired
    @JvmField
    var redPacketValue: String = ""

    /**
     * This default scene id goes to SceneAdRequest when the route supplies none.
     */
    @Autowired
    @JvmField
    var adId: String = "30004"

    /**
     * Both report branches in reportAndFinish send this value through buildStatusPayload.
     */
    @Autowired
    @JvmField
    var status: String = ""

    @Autowired
    @JvmField
    var adNumType: String = ""

    /**
     * This is null until onCreate, so every read uses ?. calls.
     */
    var adWorker: AdWorker? = null
    /**
     * lifecycleScope cancels this job when the activity is destroyed.
     */
    var countDownJob: Job? = null

    private val viewModel: AdLoadingViewModel by viewModels()

    /**
     * Emits total+1 values and delays after each one, including 0. For total 9 it ticks 9..0 and
     * finishes after about 10 s. A negative total makes an empty range, so onStart and onFinish
     * run back to back. onCompletion also runs on cancellation.
     */
    fun startCountDown(
        total: Int,
        scope: CoroutineScope,
        onTick: ((Int) -> Unit)? = null,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
    ): Job = flow {
        // counts down from total to 0, one value per second
        for (second in total downTo 0) {
            emit(second)
            // Because of this delay, onFinish comes about one second after the tick for 0.
            delay(1000)
        }
    }.flowOn(Dispatchers.Main)
        .onStart { onStart?.invoke() }
        .onCompletion { onFinish?.invoke() }
        .onEach { second -> onTick?.invoke(second) }
        .launchIn(scope)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.imx6)

        fullScreen(false)

        with(viewModel) {
            // A stored time of 0L means no timestamp was recorded; otherwise TimeUtils.isToday
            // checks it as epoch milliseconds.
            val cashRedPacketECPMTime = SharedPrefs.getLong("CASH_REPACKET_ECPM_TIME", 0L)
            val recordReplace = SharedPrefs.getBoolean("RECORD_CASH_ECPM_REPLACE", false)
            if (recordReplace && (cashRedPacketECPMTime == 0L || TimeUtils.isToday(cashRedPacketECPMTime))) {
                // both cases keep the ad position as passed in
            }
            adWorker = AdWorker(
                this@AdLoadingDialog,
                SceneAdRequest(this@AdLoadingDialog.adId),
                null,
                AdWorkerListener(this@AdLoadingDialog)
            ).apply {
                // Loading starts at once; its outcome reaches the activity through the listener.
                loadAd()
            }
        }
        // Launching in lifecycleScope stops the countdown when the activity is destroyed.
        startPlaqueTimerBlock(lifecycleScope)

    }

    override fun finish() {
        super.finish()
        // This follows super.finish so the exit animation replaces the default transition; 0 means
        // no enter animation.
        overridePendingTransition(0, R.anim.im)
    }

    fun reportAndFinish() {
        CommonUtils.resetAnimatorDurationScale()
        with(viewModel) {
            // If no ecpm data is present, the ad attempt counts as failed.
            if (adWorker?.ecpmData == null) {
                StatisticsUtils.report(
                    "AppFailToWatchVideo",
                    buildStatusPayload(status)
                )
                ToastUtils.showSingleToast(this@AdLoadingDialog, "抽奖遇到了问题,请重试")
            }else{
                // The encrypted value is stored on the view model before the success event is
                // reported.
                encryptedEcpm = encryptEcpm(adWorker?.ecpmData)
                StatisticsUtils.report("AppReturnEncValue",buildStatusPayload(status))
            }
        }
        // The activity closes in both branches.
        finish()
    }

    override fun onBackPressed() {
        // back press is ignored so the loading dialog cannot be dismissed
    }
    override fun onDestroy() {
        super.onDestroy()
        // The worker is released only after the activity's own teardown.
        adWorker?.destroy()
    }
}
