/*
 * Builds the deep-clean result rows from CleanEngine's junk snapshot. Entries are grouped by type,
 * and each group becomes one checked row sized by the sum of its entries. TYPES gives the row's
 * title and icon; a type not listed falls back to its own name as the title, with the cache icon.
 */
package unnamed

import com.lorvaria.cleaner.R
import com.quavafen.base_clean.core.CleanEngine

/** A row of the deep-clean result: one junk type with its size; checked rows count toward the clean. */
class JunkItem(val icon: Int, val title: String, val sizePair: Pair<String, String>, val size: Long, var checked: Boolean) {
    companion object {
        private val TYPES = mapOf(
            "APP_CACHE" to ("缓存垃圾" to R.drawable.icon_junk_cache),
            "APP_CACHE_FILES" to ("应用残留文件" to R.drawable.icon_junk_files),
            "LOG" to ("日志文件" to R.drawable.icon_junk_log),
            "APK" to ("安装包" to R.drawable.icon_junk_apk),
            "SCREENSHOT" to ("图片垃圾" to R.drawable.icon_junk_image),
            "AD" to ("广告垃圾" to R.drawable.icon_junk_ad)
        )

        /** One checked row per junk type found by CleanEngine's last scan. */
        fun fromLastScan(): List<JunkItem> =
            CleanEngine.snapshotJunk().groupBy { it.type }.map { (type, beans) ->
                val (title, icon) = TYPES[type] ?: (type to R.drawable.icon_junk_cache)
                // Two sizes are kept: sizePair is the engine's figure for the type, and size is
                // summed here from the snapshot, so two LOG entries of 100 and 300 give 400.
                JunkItem(icon, title, CleanEngine.getJunkSizeByType(type), beans.sumOf { it.size }, true)
            }
    }
}
