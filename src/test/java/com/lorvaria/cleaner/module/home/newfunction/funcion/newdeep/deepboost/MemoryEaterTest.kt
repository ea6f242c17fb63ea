/*
 * Checks that MemoryEater, given the application, asks ActivityManager to kill the background
 * processes of every installed package and then runs the completion block it was handed.
 * RecordingActivityManager replaces the kill call, so each package name lands in a shared list
 * instead of touching a process. The test installs one extra package and takes a snapshot of the
 * installed names. It then starts the eater with a block that opens a latch, and pumps the main
 * looper until the latch opens or ten seconds pass.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newdeep.deepboost

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@Implements(ActivityManager::class)
class RecordingActivityManager : ShadowActivityManager() {
    @Implementation
    override fun killBackgroundProcesses(packageName: String) {
        killed.add(packageName)
    }

    companion object {
        /**
         * The list is static because Robolectric creates the shadow instance itself. It is
         * synchronized because kills may be recorded off the test thread. It is never cleared,
         * which containsAll tolerates.
         */
        val killed: MutableList<String> = Collections.synchronizedList(ArrayList())
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingActivityManager::class])
class MemoryEaterTest {
    @Test
    fun killsEveryInstalledPackageAndRunsBlock() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.game"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.game" }
        })
        // The snapshot is taken after the install, so the extra package must be among the recorded
        // kills.
        val installed = app.packageManager.getInstalledPackages(0).map { it.packageName }
        val done = CountDownLatch(1)
        MemoryEater(app).startEatMemory { done.countDown() }

        // the kills report back on the main thread before memory is eaten
        val deadline = System.currentTimeMillis() + 10_000
        // Waiting alone would stall until the deadline, because the test thread is the main looper
        // and queued messages only run when it idles.
        while (!done.await(10, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done.count == 0L && "com.example.game" in installed && RecordingActivityManager.killed.containsAll(installed))
    }
}
