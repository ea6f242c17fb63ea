/*
 * Shows the widget_boost string in one TextView as the whole screen, built in code with no layout;
 * nothing is read from the launching intent.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lorvaria.cleaner.R

/** The phone-boost screen (the widgets' boost button). */
class NewQuickenActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.widget_boost) })
    }
}
