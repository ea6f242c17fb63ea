/*
 * start packs five strings into the intent, and onCreate puts them on the page and reports a
 * statistics event. The function type is not in the intent: it travels in the static functionType,
 * so it must be set before this page is created. hideOnScrollView is left for
 * ResultPageScrollListener, which is given this activity.
 */
package com.lorvaria.cleaner.module.home.resultpage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import com.lorvaria.cleaner.R
import unnamed.ResultPageScrollListener
import unnamed.StatisticsUtils

/** The result page shown after a function has run: its title and what was done (e.g. "已清理" + "12MB垃圾"). */
class NewResultPageActivity : AppCompatActivity() {
    lateinit var hideOnScrollView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_result_page)
        // The function extra becomes the activity title; a missing extra gives a null title.
        title = intent.getStringExtra(KEY_FUNCTION)
        findViewById<TextView>(R.id.tv_result_title)!!.text = intent.getStringExtra(KEY_TITLE)
        // orEmpty turns a missing action or result into an empty string, so action "已清理" with no
        // result shows just "已清理".
        findViewById<TextView>(R.id.tv_result_content)!!.text =
            intent.getStringExtra(KEY_ACTION).orEmpty() + intent.getStringExtra(KEY_RESULT).orEmpty()
        // This must be assigned before the scroll listener is attached: reading the lateinit field
        // earlier throws UninitializedPropertyAccessException.
        hideOnScrollView = findViewById<View>(R.id.tv_result_hint)!!
        findViewById<NestedScrollView>(R.id.result_scroll)!!.setOnScrollChangeListener(ResultPageScrollListener(this))
        // The page extra is the event name and functionType is its function_type value; for
        // example, 2 is sent as "2".
        StatisticsUtils.onEvent(intent.getStringExtra(KEY_PAGE), "function_type", functionType.toString())
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_PAGE = "page"
        private const val KEY_FUNCTION = "function"
        private const val KEY_ACTION = "action"
        private const val KEY_RESULT = "result"

        /** The function whose result is shown; set by the function's screen before it starts this page. */
        @JvmStatic
        var functionType = 0

        @JvmStatic
        fun start(type: Int, title: String, page: String, function: String, action: String, result: String,
                  context: Context, flag: Boolean) {
            // Each string goes under its own key constant, and onCreate reads it back with the
            // same constant.
            context.startActivity(Intent(context, NewResultPageActivity::class.java)
                .putExtra(KEY_TITLE, title).putExtra(KEY_PAGE, page).putExtra(KEY_FUNCTION, function)
                .putExtra(KEY_ACTION, action).putExtra(KEY_RESULT, result))
        }
    }
}
