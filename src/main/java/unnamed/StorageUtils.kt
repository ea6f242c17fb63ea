/*
 * Reads StatFs for the external storage root, and formats byte counts by joining the number and
 * unit parts from CommonUtils.formatFileSize.
 */
package unnamed

import android.os.Environment
import android.os.StatFs

/** External storage figures for the widgets. */
object StorageUtils {
    /** Used share of external storage in percent; 0 when it can't be read. */
    fun getUsedPercent(): Int = try {
        val fs = StatFs(Environment.getExternalStorageDirectory().path)
        // Example: 64 GB total with 16 GB free gives 48 * 100 / 64 = 75. Multiplying in Long
        // before dividing keeps the percent from being truncated to 0.
        if (fs.totalBytes > 0) ((fs.totalBytes - fs.availableBytes) * 100 / fs.totalBytes).toInt() else 0
    } catch (e: Exception) {
        0
    }

    fun formatSize(bytes: Long) = CommonUtils.formatFileSize(bytes).let { it.first + it.second }
}
