/*
 * Holds launch runnables keyed by int task id. SparseArray itself does no locking, so users
 * synchronize on the pool, as FileDownloadManager does.
 */
package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.download.DownloadLaunchRunnable;

/** The download pool: its jobs by task id. */
public class FileDownloadThreadPool {
    public final SparseArray<DownloadLaunchRunnable> runnablePool = new SparseArray<>();
}
