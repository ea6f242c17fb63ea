/*
 * Checks the settings helpers under Robolectric: that SpTable shares one store whatever name it is
 * opened with, and that resetDailyWidgetState clears its values only on the first call or on a new
 * day. It also checks that the restoration photo count is drawn once and stored, and that
 * AppSettings reads its cached value from KeyValueStore only once.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun spTableValuesReadBackUnderAnyTableName() {
        // Values are written through a table named "first" and read through one named "other", so
        // equal reads show the name picks no separate store.
        SpTable.open("first").apply { putInt("i", 5); putLong("l", 6L); putBoolean("b", true) }
        val other = SpTable.open("other")
        assertEquals(5, other.getInt("i", 0))
        assertEquals(6L, other.getLong("l", 0))
        assertTrue(other.getBoolean("b", false))
        assertEquals(9, other.getInt("missing", 9))
    }

    @Test
    fun resetDailyWidgetStateResetsOnFirstCallAndOnANewDayOnly() {
        val table = getConfigTable()
        fun dirty() { setJunkCleanPage(3); setArriveResultPage(4); setExitAppShowWidget(5); saveShowHomeGuide(true) }
        // The guide flag is read with a default of true, so it counts as reset only if a false was
        // stored.
        fun isReset() = junkCleanPage == 0 && getArriveResultPage() == 0 && getExitAppShowWidget() == 0 &&
            !table.getBoolean("KEY_SHOW_HOME_GUIDE_MASKasdasd", true)

        dirty()
        resetDailyWidgetState()
        assertTrue(isReset())
        val firstRecord = table.getLong("kfoat_dkqweqfkdkdf", 0)
        assertTrue(firstRecord > 0)

        dirty()
        resetDailyWidgetState()
        assertFalse(isReset())

        // Backdating the value under kfoatid_dkcvdffalsldf by 24 hours makes the next call count
        // as a new day.
        table.putLong("kfoatid_dkcvdffalsldf", System.currentTimeMillis() - 24 * 3600 * 1000L)
        resetDailyWidgetState()
        assertTrue(isReset())
        // The long under kfoat_dkqweqfkdkdf keeps the value from the first call.
        assertEquals(firstRecord, table.getLong("kfoat_dkqweqfkdkdf", 0))
    }

    @Test
    fun imageRestorationPhotoIsDrawnOnceThenKept() {
        val count = getImageRestorationPhoto()
        assertTrue(count in 20..500)
        assertEquals(count, getImageRestorationPhoto())
        assertEquals(count, getConfigTable().getInt("KEY_IMAGE_RESTORATION_PHOTO", 0))
    }

    @Test
    fun cachedValueIsLoadedFromTheStoreOnce() {
        AppSettings.cachedValue = null
        AppSettings.cacheNeedsLoad = true
        KeyValueStore.putString(AppSettings.cacheKey, "v1")
        assertEquals("v1", AppSettings.getCachedValue())

        AppSettings.cachedValue = null
        AppSettings.cacheNeedsLoad = true
        KeyValueStore.putString(AppSettings.cacheKey, "")
        assertEquals("", AppSettings.getCachedValue())
        KeyValueStore.putString(AppSettings.cacheKey, "v2")
        // An empty string still counts as loaded, so the later write of v2 is never read.
        assertEquals("", AppSettings.getCachedValue())
    }
}
