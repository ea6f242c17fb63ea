/*
 * Robolectric tests of the deep-clean scan screen, using four real files of 100, 200, 300 and 400
 * bytes, one per junk type. scanned() waits for the scan and its animation, then maps the list
 * rows by title. The tests check per-type sizes, the 1000-byte clean button, deletion of the files
 * and the result page. They also check that rebinding a recycled row keeps each item's own check
 * state, and that cleaning with nothing checked deletes nothing.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.deepclean.activity

import android.Manifest
import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.funcion.deepclean.viewmodel.DeepCleanViewModel
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity
import com.quavafen.base_clean.core.CleanEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import unnamed.CommonUtils
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DeepCleanScanActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var files: List<File>

    /**
     * Runs before each test, so every test scans a new set of files.
     */
    @Before
    fun makeJunk() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val root = CleanEngine.externalStoragePath
        // The cache file goes under Android/data of the external storage directory; the others go
        // under CleanEngine.externalStoragePath.
        val data = "${Environment.getExternalStorageDirectory()}/Android/data"
        files = listOf("$root/Download/a.log" to 100, "$root/Download/b.apk" to 200,
            "$root/DCIM/Screenshots/c.jpg" to 300, "$data/com.example.app/cache/d.tmp" to 400)
            .map { (path, size) -> File(path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) } }
    }

    /**
     * Polls with short sleeps and main-looper idles, and fails if the condition is still false
     * after ten seconds.
     */
    private fun idle(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(until())
    }

    /** Starts the screen, waits for the scan and the progress animation, and returns the rows by title. */
    private fun scanned(): Pair<Activity, Map<String, View>> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        DeepCleanScanActivity.start(host)
        val activity = Robolectric.buildActivity(DeepCleanScanActivity::class.java,
            shadowOf(host).nextStartedActivity).setup().get()
        val viewModel = ViewModelProvider(activity)[DeepCleanViewModel::class.java]
        // Waits until the view model has junk data and the path label shows the scanning prefix;
        // six seconds of looper time then let the progress animation finish.
        idle { viewModel.junkData.value != null && text(activity.window.decorView, R.id.tv_file_path).startsWith("正在扫描：") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val rv = activity.findViewById<RecyclerView>(R.id.rv_clean_content)!!
        // Measure and layout are done by hand because nothing draws the window; 2000 pixels of
        // height fit all four rows.
        rv.measure(0, 0)
        rv.layout(0, 0, 1000, 2000)
        val rows = (0 until rv.childCount).map { rv.getChildAt(it) }
        return activity to rows.associateBy { it.findViewById<TextView>(R.id.item_title)!!.text.toString() }
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    /**
     * Formats bytes the way the screen does, so expected texts follow CommonUtils' format.
     */
    private fun size(bytes: Long) = CommonUtils.formatFileSize(bytes).let { it.first + it.second }

    @Test
    fun scanListsJunkByTypeAndCleanDeletesItAndShowsResult() {
        val (activity, rows) = scanned()
        assertEquals(mapOf("日志文件" to size(100), "安装包" to size(200), "图片垃圾" to size(300), "缓存垃圾" to size(400)),
            rows.mapValues { text(it.value, R.id.item_junk_number) })
        val button = activity.findViewById<TextView>(R.id.bt_scan)!!
        // All four rows start checked, so the button shows the total 100 + 200 + 300 + 400 = 1000
        // bytes.
        assertEquals("立即清理 (${size(1000)})", button.text.toString())

        button.performClick()
        // Three seconds of looper time let the cleaning's delayed main-thread work run before
        // polling for the finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        idle { activity.isFinishing }
        assertTrue(files.none { it.exists() })
        val result = shadowOf(activity).nextStartedActivity
        assertEquals(NewResultPageActivity::class.java.name, result.component!!.className)
        val page = Robolectric.buildActivity(NewResultPageActivity::class.java, result).setup().get()
        assertEquals("已清理${size(1000)}垃圾", text(page.window.decorView, R.id.tv_result_content))
    }

    @Test
    fun aRecycledRowLeavesTheCheckOfItsEarlierItemAlone() {
        val (activity, _) = scanned()
        val rv = activity.findViewById<RecyclerView>(R.id.rv_clean_content)!!
        val bytes = mapOf("日志文件" to 100L, "安装包" to 200L, "图片垃圾" to 300L, "缓存垃圾" to 400L)
        // The second row's byte count is looked up by its title, so the test does not depend on
        // row order.
        val second = bytes.getValue(text(rv.getChildAt(1), R.id.item_title))
        rv.getChildAt(1).findViewById<CheckBox>(R.id.item_check_check_box)!!.performClick()
        // scrolling hands the first row's view to the unchecked second item
        @Suppress("UNCHECKED_CAST")
        (rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(rv.getChildViewHolder(rv.getChildAt(0)), 1)
        val button = activity.findViewById<TextView>(R.id.bt_scan)!!
        // For example, if the second row is 200 bytes, the button shows 800 bytes: only the click
        // changed the total, the rebinding did not.
        assertEquals("立即清理 (${size(1000 - second)})", button.text.toString())
        // Clicking the rebound view's box checks item 1 again, which brings the total back to
        // 1000.
        rv.getChildAt(0).findViewById<CheckBox>(R.id.item_check_check_box)!!.performClick()
        assertEquals("立即清理 (${size(1000)})", button.text.toString())
    }

    @Test
    fun nothingCheckedCleansNothingAndBackCloses() {
        val (activity, rows) = scanned()
        // Every box starts checked, so one click per row unchecks all four.
        rows.values.forEach { it.findViewById<CheckBox>(R.id.item_check_check_box)!!.performClick() }
        val button = activity.findViewById<TextView>(R.id.bt_scan)!!
        assertEquals("暂无清理", button.text.toString())

        button.performClick()
        // Five seconds of looper time show that the click neither finishes the screen nor deletes
        // any file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse(activity.isFinishing)
        assertTrue(files.all { it.exists() })
        activity.findViewById<View>(R.id.icon_white_back)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
