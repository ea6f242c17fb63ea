/*
 * Shows one TextView holding the app_name string as the whole screen, built in code with no layout
 * file; nothing is read from the launching intent.
 */
package com.lorvaria.cleaner.launch.common

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lorvaria.cleaner.R

/** The start screen of a normal user (its splash ad has no network here, so it shows the app name). */
class CleanerADStartActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.app_name) })
    }
}
