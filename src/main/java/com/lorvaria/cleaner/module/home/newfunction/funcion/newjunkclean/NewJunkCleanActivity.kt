/*
 * Shows the widget_clean string in one TextView as the whole screen, built in code with no layout;
 * nothing is read from the launching intent.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lorvaria.cleaner.R

/** The junk-clean screen (the widgets' clean button). */
class NewJunkCleanActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.widget_clean) })
    }
}
