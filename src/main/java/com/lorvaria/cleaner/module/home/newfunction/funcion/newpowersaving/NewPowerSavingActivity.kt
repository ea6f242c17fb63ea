/*
 * Shows the widget_battery string in one TextView as the whole screen, built in code with no
 * layout; nothing is read from the launching intent.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lorvaria.cleaner.R

/** The power-saving screen (the widgets' battery button). */
class NewPowerSavingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.widget_battery) })
    }
}
