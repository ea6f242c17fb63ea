/*
 * Returns RAM in use as a percentage of CommonUtils' total.
 */
package unnamed

import com.lorvaria.base.CommonApp

/** RAM in use, in percent of the total. */
object MemoryUsageProvider {
    fun usage(): Float {
        val context = CommonApp.getInstance()
        val total = CommonUtils.getTotalMemory(context)
        // E.g. total 8000 and available 2000 give 75f; a total of 0 returns 0f.
        return if (total > 0) (total - CommonUtils.getAvailableMemory(context)) * 100f / total else 0f
    }
}
