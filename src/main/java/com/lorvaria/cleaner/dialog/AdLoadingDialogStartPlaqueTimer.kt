package com.lorvaria.cleaner.dialog

import kotlinx.coroutines.CoroutineScope

// starts the interstitial countdown in the given scope and keeps its job on the dialog
internal fun AdLoadingDialog.startPlaqueTimerBlock(scope: CoroutineScope) {
    // Nine gives ten ticks, about ten seconds before onFinish.
    countDownJob = startCountDown(9, scope,onTick = {
        // the tick label is built but neither shown nor logged
        "定时插屏70053 倒计时 ${it}"
    }, onFinish = {

    })
}
