/*
 * Walks the app's launch path: it finds the single launcher activity, then builds and sets up each
 * started activity in turn. After each one it idles the main looper and prints the screen it
 * opened next. The walk stops after five screens or when no screen opens.
 */
package com.lorvaria.cleaner

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start command (README): resolves the manifest's MAIN/LAUNCHER activity, starts it and prints each screen it opens. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails if the manifest declares zero launcher activities, or more than one.
        var intent: Intent? = main.setClassName(app, app.packageManager.queryIntentActivities(main, 0).single().activityInfo.name)
        var screens = 0
        // screens++ < 5 caps the walk at five, so screens that open each other cannot loop
        // forever.
        while (intent != null && screens++ < 5) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // A screen may start the next one from itself or from the application context, so both
            // shadows are checked.
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            println("${cls.simpleName} started" + (if (activity.isFinishing) ", finished" else "") +
                (next?.component?.let { ", opened ${it.shortClassName.substringAfterLast('.')}" } ?: ""))
            intent = next
        }
    }
}
