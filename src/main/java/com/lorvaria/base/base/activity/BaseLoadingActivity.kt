/*
 * Makes every subclass get its route extras in its @Autowired fields during onCreate, through
 * ARouter's inject.
 */
package com.lorvaria.base.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter

/** The app's base for its full-screen loading screens: their @Autowired fields come from the route's extras. */
open class BaseLoadingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so a subclass sees injected values once its own onCreate has
        // called super.
        ARouter.getInstance().inject(this)
    }
}
