/*
 * Each update broadcast only restarts ClearBoostWidgetHelper's refresh timer rather than drawing
 * the widget itself. Subclasses get a helper that builds each button's activity PendingIntent.
 * remoteViews is the slot for the views being filled.
 */
package com.lorvaria.cleaner.widget.widgetprovider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import unnamed.ClearBoostWidgetHelper

/** Common part of the clean/boost/battery widgets: the views ClearBoostWidgetHelper fills and their buttons' intents. */
abstract class ClearBoostWidgetProvider : AppWidgetProvider() {
    var remoteViews: RemoteViews? = null

    /** A placed widget starts the helper's refresh timer, whose first tick fills it. */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        ClearBoostWidgetHelper.startRefreshTimer()
    }

    /** Opens [target] with the function type [type] and the click [source] as extras. */
    fun buildPendingIntent(context: Context, target: Class<*>, typeKey: String, type: Int, sourceKey: String, requestCode: Int, source: String): PendingIntent {
        // NEW_TASK together with CLEAR_TASK starts the target in a fresh task, clearing any task
        // it already had.
        val intent = Intent(context, target).putExtra(typeKey, type).putExtra(sourceKey, source)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Each button needs its own requestCode: with UPDATE_CURRENT, the same code and target
        // reuse one PendingIntent, and its extras are replaced by the newest ones.
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
