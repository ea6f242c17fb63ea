/*
 * Exercises CleanEngine.scanJunkSize on the path the test name calls without permission. The
 * engine draws a size, stores it in SharedPrefs under KEY_FAKE_JUNK_SIZE and answers each caller
 * with that size and a false flag. Both calls made before the looper idles receive the identical
 * answer.
 */
package com.quavafen.base_clean.core

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.SharedPrefs
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CleanEngineTest {
    @Test
    fun withoutPermissionEveryCallerGetsTheDrawnThenStoredSize() {
        val app = RuntimeEnvironment.getApplication()
        val answers = mutableListOf<Pair<Long, Boolean>>()
        CleanEngine.scanJunkSize(app, { size, real -> answers.add(size to real) }, null, true)
        // asked while the first answer is still being prepared: queued for the same answer
        CleanEngine.scanJunkSize(app, { size, real -> answers.add(size to real) }, null, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val drawn = SharedPrefs.getLong("KEY_FAKE_JUNK_SIZE", 0L)
        // The drawn size is a whole number of MiB from 30 MiB (30 shl 20 = 31,457,280 bytes) to
        // 1000 MiB.
        assertTrue(drawn in (30L shl 20)..(1000L shl 20) && drawn % (1L shl 20) == 0L)
        assertEquals(listOf(drawn to false, drawn to false), answers)

        // A later call answers with the stored value rather than a new draw.
        CleanEngine.scanJunkSize(app, { size, real -> answers.add(size to real) }, null, true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(drawn to false, answers.last())
    }
}
