/*
 * Builds and pushes the contents of two home-screen widgets: a clear/boost/battery 4x1 widget and
 * a newer 360-style 4x1 widget. updateWidgets reads storage usage, memory usage, battery level,
 * remaining battery time and free external storage. It turns each into icons, colours, text and
 * click intents on fresh RemoteViews, then hands both view sets to AppWidgetManager.
 * startRefreshTimer registers this object on the event bus and starts an RxJava interval whose
 * observer calls updateWidgets on each tick, but only when the screen is on and the keyguard is
 * not restricting input. The shared subscription field keeps a second interval from starting while
 * one is still live.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.app.KeyguardManager
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.PowerManager
import android.os.StatFs
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews

import com.lorvaria.base.CommonApp
import com.lorvaria.base.utils.LogUtils
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.NewJunkCleanActivity
import com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving.NewPowerSavingActivity
import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.NewQuickenActivity
import com.lorvaria.cleaner.widget.widgetprovider.New360WidgetClearBoostBattery4X1
import com.lorvaria.cleaner.widget.widgetprovider.WidgetClearBoostBattery4X1
import com.noah.filemanager.activity.AudioListActivity
import com.noah.filemanager.activity.ImageFolderActivity
import com.noah.filemanager.activity.MimeTypesActivity
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * ===================================
 * 描述：全新的小部件工具类
 * ===================================
 */
object ClearBoostWidgetHelper {
    private val DECIMAL_FORMAT = DecimalFormat(StringDecryptor.decrypt(""))
    /**
     * 用于定时刷新
     */
    private const val REFRESH_INTERVAL_MS = (5 * 60 * 1000).toLong()
    /**
     * Written by ScreenStateObserver.onSubscribe and read by startRefreshTimer; while it holds an
     * undisposed Disposable, further startRefreshTimer calls return without starting another
     * interval.
     */
    private var subscription: Disposable? = null

    /**
     * 是否存在我们的widget在桌面上
     */
    @JvmStatic
    fun hasWidgetInstances(context: Context?, providerClass: Class<*>): Boolean {
        // A null context short-circuits to false, so callers can pass a possibly missing context
        // without checking first.
        if (context == null) {
            return false
        }
        val appWidgetManager = AppWidgetManager.getInstance(context.applicationContext)
        val appWidgetProvider = ComponentName(context, providerClass)
        if (appWidgetManager != null) {
            val ids = appWidgetManager.getAppWidgetIds(appWidgetProvider)
            // True only if at least one instance of this provider is currently placed; a null or
            // empty id array both count as no widget.
            return ids != null && ids.isNotEmpty()
        }
        return false
    }

    /**
     * Receives every EventMessage posted on the bus once startRefreshTimer has registered this
     * object, and redraws both widgets on the main thread regardless of the message contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(message: EventMessage) {
        updateWidgets(CommonApp.getInstance().getApplication())
    }

    /**
     * 刷新widget
     *
     * @param context application context
     */
    fun updateWidgets(context: Context) {
        // The same used-storage percentage drives the clean icon on the first widget and the
        // storage icon table on the 360 widget further down.
        val progress = StorageUtils.getUsedPercent()
        val service = context.getSystemService(StringDecryptor.decrypt(""))
            ?: throw NullPointerException(StringDecryptor.decrypt(""))
        val batteryManager = service as BatteryManager
        // BATTERY_PROPERTY_CAPACITY is the remaining charge as a percentage, so battery is
        // compared against 60 below as a percent value.
        val battery = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

        // 清理手机，加速手机，省电
        val mWidgetClearBoostBattery4X1 = WidgetClearBoostBattery4X1()
        // A new RemoteViews is built on every call, so each update replaces the widget's whole
        // state and no earlier click intent or image is carried over.
        mWidgetClearBoostBattery4X1.remoteViews = RemoteViews(CommonApp.getInstance().getApplication().packageName, R.layout.widget_clear_boost_battery_layout)
        // Logged-in users or those with tracking on get level 1, the file-manager layout; everyone
        // else gets level 0, the clean/boost/battery layout.
        val finalLevel: Int = if (AccountUtils.isLogin(CommonApp.getInstance().getContext()) || AppSettings.isTracking()) {
            1
        } else {
            0
        }
        if (finalLevel == 0) {
            // The two sub-layouts y_review and n_review live in the same layout file; exactly one
            // is made visible per branch.
            mWidgetClearBoostBattery4X1.remoteViews?.setViewVisibility(R.id.y_review, View.GONE)
            mWidgetClearBoostBattery4X1.remoteViews?.setViewVisibility(R.id.n_review, View.VISIBLE)

            // 清理手机
            val iconRes = IconResolver.iconFor(progress)
            mWidgetClearBoostBattery4X1.remoteViews?.setImageViewResource(R.id.iv_ic_clear, iconRes)
            // Before the cache check, the number shown is a random value from 10 to 500 inclusive,
            // e.g. 347.
            var num = (10..500).random().toString()
            var unit = StringDecryptor.decrypt("")

            // 需要检查缓存是否过期
            val lastCheckTime = CommonUtils.getLastCleanTime()
            // A stored time of 0 means no clean has been recorded, so it is treated as stale just
            // like a time older than the 5-minute interval.
            val needRecheck = lastCheckTime == 0L
                    || System.currentTimeMillis() - lastCheckTime > REFRESH_INTERVAL_MS

            // Within the interval since the last clean, the random number and unit are swapped for
            // fixed text.
            if (!needRecheck) {
                // 未超过刷新间隔时使用固定文案
                num = StringDecryptor.decrypt("")
                unit = StringDecryptor.decrypt("")
            }

            try {
                // A number under 200 picks the blue background, otherwise red; e.g. 120 gives
                // blue, 347 gives red. If num does not parse as an int, the exception is caught
                // and neither background is set on this RemoteViews.
                if (!TextUtils.isEmpty(num) && num.toInt() < 200) {
                    mWidgetClearBoostBattery4X1.remoteViews?.setImageViewResource(R.id.iv_bg_clear, R.drawable.bg_widget_blue)
                } else {
                    mWidgetClearBoostBattery4X1.remoteViews?.setImageViewResource(R.id.iv_bg_clear, R.drawable.bg_widget_red)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            mWidgetClearBoostBattery4X1.remoteViews?.setTextViewText(R.id.tv_size_unit_clear, num)
            mWidgetClearBoostBattery4X1.remoteViews?.setTextViewText(R.id.tv_unit_clear, unit)
            // Request codes 45011, 45021 and 45031 differ, so the three tiles get separate
            // PendingIntents rather than one overwriting another.
            mWidgetClearBoostBattery4X1.remoteViews?.setOnClickPendingIntent(R.id.rl_clear, mWidgetClearBoostBattery4X1.buildPendingIntent(CommonApp.getInstance().getApplication(), NewJunkCleanActivity::class.java, StringDecryptor.decrypt(""), 3, StringDecryptor.decrypt(""), 45011, StringDecryptor.decrypt("")))

            // 加速手机
            val memoryUsedPercent: Int = MemoryUsageProvider.usage().toInt()
            // Memory at 60 percent or more shows red, below shows blue; e.g. 59 is blue and 60 is
            // red.
            if (memoryUsedPercent < 60) {
                mWidgetClearBoostBattery4X1.remoteViews?.setImageViewResource(R.id.iv_bg_boost, R.drawable.bg_widget_blue)
            } else {
                mWidgetClearBoostBattery4X1.remoteViews?.setImageViewResource(R.id.iv_bg_boost, R.drawable.bg_widget_red)
            }
            mWidgetClearBoostBattery4X1.remoteViews?.setImageViewResource(R.id.iv_ic_boost, IconResolver.iconFor(memoryUsedPercent))
            mWidgetClearBoostBattery4X1.remoteViews?.setTextViewText(R.id.tv_size_unit_boost, memoryUsedPercent.toString())
            mWidgetClearBoostBattery4X1.remoteViews?.setOnClickPendingIntent(R.id.rl_boost, mWidgetClearBoostBattery4X1.buildPendingIntent(CommonApp.getInstance().getApplication(), NewQuickenActivity::class.java, StringDecryptor.decrypt(""), 13, StringDecryptor.decrypt(""), 45021, StringDecryptor.decrypt("")))

            // 省电
            if (battery < 60) {
                mWidgetClearBoostBattery4X1.remoteViews?.setImageViewResource(R.id.iv_bg_save_electricity, R.drawable.bg_widget_red)
            } else {
                mWidgetClearBoostBattery4X1.remoteViews?.setImageViewResource(R.id.iv_bg_save_electricity, R.drawable.bg_widget_blue)
            }
            mWidgetClearBoostBattery4X1.remoteViews?.setImageViewResource(R.id.iv_ic_save_electricity, IconResolver.iconFor(battery))
            mWidgetClearBoostBattery4X1.remoteViews?.setTextViewText(R.id.tv_size_unit_save_electricity, battery.toString())
            mWidgetClearBoostBattery4X1.remoteViews?.setOnClickPendingIntent(R.id.rl_save_electricity, mWidgetClearBoostBattery4X1.buildPendingIntent(CommonApp.getInstance().getApplication(), NewPowerSavingActivity::class.java, StringDecryptor.decrypt(""), 33, StringDecryptor.decrypt(""), 45031, StringDecryptor.decrypt("")))
        } else {
            // 对应新UI
            val intent = Intent(CommonApp.getInstance().getApplication(), MimeTypesActivity::class.java)
            intent.putExtra(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
            // NEW_TASK is needed because the activity is launched from outside any activity;
            // CLEAR_TASK starts it in a fresh task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            mWidgetClearBoostBattery4X1.remoteViews?.setViewVisibility(R.id.n_review, View.GONE)
            mWidgetClearBoostBattery4X1.remoteViews?.setViewVisibility(R.id.y_review, View.VISIBLE)
            mWidgetClearBoostBattery4X1.remoteViews?.let { views ->
                val application = CommonApp.getInstance().getApplication()
                // Each PendingIntent creation is wrapped by a matching pair of PushAutoTrackHelper
                // hooks with the same arguments. Any new click target should keep that
                // before/after pattern.
                PushAutoTrackHelper.hookIntentGetActivity(application, 4504, intent, PendingIntent.FLAG_CANCEL_CURRENT)
                // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with request code 4504, so
                // the one bound here is always the newly created one.
                val pendingIntent = PendingIntent.getActivity(application, 4504, intent, PendingIntent.FLAG_CANCEL_CURRENT)
                PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, application, 4504, intent, PendingIntent.FLAG_CANCEL_CURRENT)
                views.setOnClickPendingIntent(R.id.ll_file_manager, pendingIntent)
            }
            mWidgetClearBoostBattery4X1.remoteViews?.let { views ->
                val application = CommonApp.getInstance().getApplication()
                val photoIntent = Intent(CommonApp.getInstance().getApplication(), ImageFolderActivity::class.java)
                PushAutoTrackHelper.hookIntentGetActivity(application, 4505, photoIntent, PendingIntent.FLAG_CANCEL_CURRENT)
                val pendingIntent = PendingIntent.getActivity(application, 4505, photoIntent, PendingIntent.FLAG_CANCEL_CURRENT)
                PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, application, 4505, photoIntent, PendingIntent.FLAG_CANCEL_CURRENT)
                views.setOnClickPendingIntent(R.id.ll_photo_manager, pendingIntent)
            }
            mWidgetClearBoostBattery4X1.remoteViews?.let { views ->
                val application = CommonApp.getInstance().getApplication()
                val audioIntent = Intent(CommonApp.getInstance().getApplication(), AudioListActivity::class.java)
                PushAutoTrackHelper.hookIntentGetActivity(application, 4506, audioIntent, PendingIntent.FLAG_CANCEL_CURRENT)
                val pendingIntent = PendingIntent.getActivity(application, 4506, audioIntent, PendingIntent.FLAG_CANCEL_CURRENT)
                PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, application, 4506, audioIntent, PendingIntent.FLAG_CANCEL_CURRENT)
                views.setOnClickPendingIntent(R.id.ll_audio_manager, pendingIntent)
            }
        }
        // Pushes the views to every placed instance of this provider at once; instance ids are not
        // used.
        AppWidgetManager.getInstance(context)
            .updateAppWidget(ComponentName(context, WidgetClearBoostBattery4X1::class.java), mWidgetClearBoostBattery4X1.remoteViews)


        // 新360widget
        val widget360 = New360WidgetClearBoostBattery4X1()
        widget360.remoteViews = RemoteViews(CommonApp.getInstance().getApplication().packageName, R.layout.new_widget_clear_boost_battery_layout)
        val iconPathId: Int
        // Branches are checked top to bottom and the first match wins, so a boundary value such as
        // 90 takes index 10 and 10 takes index 2. Any value outside 0..100, such as a negative
        // error value, falls to index 0.
        iconPathId = when (progress) {
            100 -> {
                IconResolver.iconIds[11]
            }
            in 90..99 -> {
                IconResolver.iconIds[10]
            }
            in 80..90 -> {
                IconResolver.iconIds[9]
            }
            in 70..80 -> {
                IconResolver.iconIds[8]
            }
            in 60..70 -> {
                IconResolver.iconIds[7]
            }
            in 50..60 -> {
                IconResolver.iconIds[6]
            }
            in 40..50 -> {
                IconResolver.iconIds[5]
            }
            in 30..40 -> {
                IconResolver.iconIds[4]
            }
            in 20..30 -> {
                IconResolver.iconIds[3]
            }
            in 10..20 -> {
                IconResolver.iconIds[2]
            }
            in 0..10 -> {
                IconResolver.iconIds[1]
            }
            else -> {
                IconResolver.iconIds[0]
            }
        }

        // 设置内存
        widget360.remoteViews?.setImageViewResource(R.id.widget_iv_storage, iconPathId)
        LogUtils.logWithTag(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + progress)

        // 设置电量
        val remainingTime = widget360.getRemainingTime()
        val remainingTimeSb = StringBuilder()
        var remainingMinutes: Int = 0
        // Hours are converted to minutes and minutes added on; e.g. a pair of (3, 30) gives 3*60 +
        // 30 = 210 minutes. Each part is appended to the text only when it is positive.
        if (remainingTime.first > 0) {
            remainingTimeSb.append(remainingTime.first.toString() + StringDecryptor.decrypt(""))
            remainingMinutes = remainingTime.first * 60
        }
        if (remainingTime.second > 0) {
            remainingTimeSb.append(remainingTime.second.toString() + "")
            remainingMinutes += remainingTime.second
        }
        // Remaining minutes as a percentage of a full day: 210 / 1440 * 100 is about 14.58, which
        // toInt truncates to 14 before the icon lookup.
        val enduranceScore: Float = (remainingMinutes.toFloat()) / (24f * 60f) * 100f
        LogUtils.logWithTag(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + enduranceScore)
        widget360.remoteViews?.setImageViewResource(R.id.widget_iv_endurance, IconResolver.enduranceIcon(enduranceScore.toInt()))

        // 外部存储可用空间
        val storagePrefix = StringDecryptor.decrypt("")
        // Starts at 0 so that a StatFs failure still leaves a number to format instead of aborting
        // the update.
        var availableBytes = 0L
        try {
            val statFs = StatFs(Environment.getExternalStorageDirectory().path)
            val blockSize = statFs.blockSizeLong
            // Free blocks times block size gives bytes; e.g. 1,000,000 free blocks of 4096 bytes
            // is 4,096,000,000 bytes. These are free blocks rather than blocks available to apps.
            availableBytes = statFs.freeBlocksLong * blockSize
        } catch (e: Exception) {
            e.printStackTrace()
        }
        widget360.remoteViews?.setTextViewText(R.id.tv_ava_storage, storagePrefix + StorageUtils.formatSize(availableBytes))
        widget360.remoteViews?.setTextViewText(R.id.tv_ava_endurance, StringDecryptor.decrypt("") + remainingTimeSb.toString())
        // The 360 widget reuses the same three target activities and numeric arguments as the
        // first widget, but with request codes 4501–4503 so its PendingIntents stay distinct.
        widget360.remoteViews?.setOnClickPendingIntent(R.id.widget_tv_clean, widget360.buildPendingIntent(CommonApp.getInstance().getApplication(), NewJunkCleanActivity::class.java, StringDecryptor.decrypt(""), 3, StringDecryptor.decrypt(""), 4501, StringDecryptor.decrypt("")))
        widget360.remoteViews?.setOnClickPendingIntent(R.id.widget_tv_boost, widget360.buildPendingIntent(CommonApp.getInstance().getApplication(), NewQuickenActivity::class.java, StringDecryptor.decrypt(""), 13, StringDecryptor.decrypt(""), 4502, StringDecryptor.decrypt("")))
        widget360.remoteViews?.setOnClickPendingIntent(R.id.widget_tv_battery, widget360.buildPendingIntent(CommonApp.getInstance().getApplication(), NewPowerSavingActivity::class.java, StringDecryptor.decrypt(""), 33, StringDecryptor.decrypt(""), 4503, StringDecryptor.decrypt("")))
        AppWidgetManager.getInstance(context).updateAppWidget(ComponentName(context, New360WidgetClearBoostBattery4X1::class.java), widget360.remoteViews)
    }

    /**
     * 延迟200毫秒在主线程刷新一次小部件
     *
     */
    fun scheduleWidgetRefresh(context: Context) {
        // Only posts WidgetRefreshRunnable to the main thread after 200 ms; it does not update any
        // widget itself.
        CommonUtils.postDelayedOnMain(WidgetRefreshRunnable(context), 200)
    }

    /**
     * 屏幕是否处于可交互(亮屏)状态
     *
     */
    fun isScreenInteractive(): Boolean? {
        // Interactive is the screen-on state; the observer uses it to skip redraws while the
        // display is off.
        val pm = CommonApp.getInstance().getApplication().getSystemService(StringDecryptor.decrypt(""))
            ?: throw NullPointerException(StringDecryptor.decrypt(""))
        return (pm as PowerManager).isInteractive
    }

    /**
     * 尝试弹出添加小部件的对话框
     *
     */
    fun requestPinWidget(context: Context, providerClass: Class<*>) {
        // Pinning widgets through AppWidgetManager exists only from Android O (API 26), so older
        // versions return with nothing logged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val mAppWidgetManager = AppWidgetManager.getInstance(context.applicationContext)
        val myProvider = ComponentName(context, providerClass)
        val extras = Bundle()
        if (mAppWidgetManager != null && mAppWidgetManager.isRequestPinAppWidgetSupported) {
            TrackingLogger.log(StringDecryptor.decrypt(""), "")
            // The success callback is a broadcast to the provider class itself, so the provider
            // receives it once the launcher has placed the widget.
            val pinnedWidgetCallbackIntent = Intent(context, providerClass)
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, pinnedWidgetCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent per provider intent
            // and refreshes its extras instead of creating a new one each call.
            val successCallback = PendingIntent.getBroadcast(context, 0, pinnedWidgetCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(successCallback, context, 0, pinnedWidgetCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            mAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback)
        } else {
            TrackingLogger.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
        }
    }

    fun startRefreshTimer() {
        // 注册事件监听,已注册则跳过
        val bus = EventBusProvider.getBus()
        // The registration check runs while holding the bus object's lock, so two concurrent calls
        // cannot both see the object as unregistered at this step.
        val registered = synchronized(bus) {
            bus.isRegistered(ClearBoostWidgetHelper)
        }
        if (!registered) {
            EventBusProvider.getBus().register(ClearBoostWidgetHelper)
        }

        // 已经在执行，先不管
        if (subscription != null && !subscription!!.isDisposed) {
            return
        }
        // When NewJunkCleanManger reports enabled, ticks come every 30 s; otherwise every 5
        // minutes (300,000 ms).
        val duration = if (NewJunkCleanManger.isEnabled())
            30 * 1000L
        else
            REFRESH_INTERVAL_MS
        // Initial delay 0 gives an immediate first tick. Ticks are produced on the io scheduler
        // but delivered on the main thread, where the RemoteViews work runs.
        Observable.interval(0, duration, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ScreenStateObserver())
    }

    /**
     * The subscriber for the refresh interval. onSubscribe must run before any tick for
     * startRefreshTimer's duplicate check to work.
     */
    class ScreenStateObserver : Observer<Long> {
        override fun onSubscribe(d: Disposable) {
            // 保存订阅,用于判断定时任务是否已在执行
            subscription = d
        }

        /**
         * Each tick redraws only if the screen is interactive and the keyguard is not in
         * restricted input mode; every other state just logs and waits for the next tick.
         */
        override fun onNext(aLong: Long) {
            // 定时检查屏幕状态
            LogUtils.log(StringDecryptor.decrypt(""))
            val screenOn = isScreenInteractive()
            if (screenOn!!) {
                val km = CommonApp.getInstance().getApplication().getSystemService(StringDecryptor.decrypt(""))
                    ?: throw NullPointerException(StringDecryptor.decrypt(""))
                val keyguardManager = km as KeyguardManager
                if (keyguardManager.inKeyguardRestrictedInputMode()) {
                    LogUtils.log(StringDecryptor.decrypt(""))
                } else {
                    updateWidgets(CommonApp.getInstance().getApplication())
                }
            } else {
                // 桌面是黑屏状态,不刷新
                LogUtils.log(StringDecryptor.decrypt(""))
            }
        }

        /**
         * Errors and completion are ignored; subscription still holds the last Disposable.
         */
        override fun onError(e: Throwable) {
        }

        override fun onComplete() {
        }
    }
}
