/*
 * Tests the two auto-action entry points, CleanCallbackAction and BoostFinishAction. Each one must
 * make the application start AutoFuncationResultActivity with its kind extra and its text. The
 * clean test first scans a real file in the shadow external storage, then checks that the file it
 * found is deleted.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.autoclean.manager

import android.Manifest
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.AutoFuncationResultActivity
import com.quavafen.base_clean.core.CleanEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import unnamed.StringDecryptor
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AutoResultTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Polls because the work runs on background threads: it sleeps briefly and idles the main
     * looper so posted work runs. The test fails if the condition is still false after ten
     * seconds.
     */
    private fun idle(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(until())
    }

    /** The result screen the intent bus opened: its kind extra and its text. */
    private fun openedResult(): Pair<Int, String> {
        // peek leaves the intent in place; nextStartedActivity then takes it.
        idle { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AutoFuncationResultActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(AutoFuncationResultActivity::class.java, intent).setup().get()
        // The text is read from the first child of the content view, so the screen must have set a
        // single TextView as its content.
        val text = (screen.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView).text
        // The kind is read under the extra name that StringDecryptor.decrypt returns; 0 means the
        // extra is absent.
        return intent.getIntExtra(StringDecryptor.decrypt(""), 0) to text.toString()
    }

    @Test
    fun cleanCallbackDeletesScannedJunkAndOpensCleanResult() {
        // Storage is mounted and writing is granted before the file is created and scanned.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val junk = File(CleanEngine.externalStoragePath, "Download/old.log").apply { parentFile!!.mkdirs(); writeText("log") }
        var found = 0L
        CleanEngine.scanJunkSize(app, { size, _ -> found = size }, null, true)
        idle { found > 0 }

        CleanCallbackAction(found, true)
        assertEquals(1 to "自动清理完成", openedResult())
        assertTrue(!junk.exists())
    }

    @Test
    fun boostFinishOpensBoostResult() {
        BoostFinishAction()
        assertEquals(2 to "自动加速完成", openedResult())
    }
}
