/*
 * Shows one TextView with the fixed text VIP as the whole screen, built in code with no layout
 * file.
 */
package com.lorvaria.cleaner.launch.vip

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** The start screen of a VIP user: no ads. */
class VipTicketLaunchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "VIP" })
    }
}
