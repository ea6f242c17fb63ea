/*
 * Checks LaunchActivity's branch: it always finishes itself, opening CleanerADStartActivity for a
 * normal user and VipTicketLaunchActivity once the shared user's vip flag is set.
 */
package com.lorvaria.cleaner.launch

import com.lorvaria.cleaner.launch.common.CleanerADStartActivity
import com.lorvaria.cleaner.launch.vip.VipTicketLaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {
    private fun launchOpens(): String {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
        return shadowOf(activity).nextStartedActivity.component!!.className
    }

    @Test
    fun userGoesToAdStartAndVipToVipScreen() {
        assertEquals(CleanerADStartActivity::class.java.name, launchOpens())
        UserManager.getInstance().user.isVip = true
        try {
            assertEquals(VipTicketLaunchActivity::class.java.name, launchOpens())
        } finally {
            UserManager.getInstance().user.isVip = false
        }
    }
}
