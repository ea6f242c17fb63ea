/*
 * Walks every folder the junk scan covers and hands each file's path to the callback, one file at
 * a time. It runs on whatever thread executes it.
 */
package unnamed

import com.lorvaria.base.CommonApp
import com.quavafen.base_clean.core.CleanEngine
import java.io.File

/** Walks the folders the junk scan looks in and reports each file, paced so the path can be read. */
class ScanPathTask(private val onScanPath: (String) -> Unit) : Runnable {
    override fun run() {
        val root = CleanEngine.externalStoragePath
        // Each non-blank line of the cleandata.txt asset is trimmed and appended to the external
        // storage root, and Android/data is added last.
        val dirs = AssetUtils.readAssetText(CommonApp.getInstance(), "cleandata.txt").lines()
            .filter { it.isNotBlank() }.map { root + it.trim() } + "$root/Android/data"
        for (dir in dirs) {
            for (file in File(dir).walkTopDown().filter { it.isFile }) {
                onScanPath(file.path)
                // 30 ms per file, so 1,000 files take at least 30 s. An interrupt makes sleep
                // throw, which ends the walk.
                Thread.sleep(30)
            }
        }
    }
}
