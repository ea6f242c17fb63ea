/*
 * Estimates battery time for the 4x1 widget from the sticky battery broadcast, treating a full
 * charge as 1440 minutes.
 */
package com.lorvaria.cleaner.widget.widgetprovider

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.lorvaria.base.CommonApp

/** The 4x1 storage/endurance widget (layout new_widget_clear_boost_battery_layout). */
class New360WidgetClearBoostBattery4X1 : ClearBoostWidgetProvider() {
    /** Battery time left as (hours, minutes), a full charge counting as one day of use. */
    fun getRemainingTime(): Pair<Int, Int> {
        // Passing a null receiver returns the last sticky ACTION_BATTERY_CHANGED intent without
        // registering anything; when there is none, level reads as 0.
        val status = CommonApp.getInstance().registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val level = status?.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) ?: 0
        val scale = status?.getIntExtra(BatteryManager.EXTRA_SCALE, 100)?.takeIf { it > 0 } ?: 100
        // For example, level 50 of scale 100 gives 720 minutes, returned as (12, 0); a scale of
        // zero or less is replaced by 100.
        val minutes = 24 * 60 * level / scale
        return Pair(minutes / 60, minutes % 60)
    }
}
