/*
 * Answers whether a task is live: it looks up the model's id in the pool's runnable map, holding
 * the pool's lock. A null model, an unknown id or a runnable that is no longer alive all give
 * false.
 */
package unnamed;

import com.liulishuo.filedownloader.download.DownloadLaunchRunnable;
import com.liulishuo.filedownloader.model.FileDownloadModel;

/** The download manager: its pool and whether a task is already running in it. */
public class FileDownloadManager implements ThreadPoolMonitor {
    public final FileDownloadThreadPool threadPool = new FileDownloadThreadPool();

    @Override
    public boolean isDownloading(FileDownloadModel model) {
        if (model == null) {
            return false;
        }
        // This lock guards the lookup only if code that writes runnablePool locks the same pool
        // object.
        synchronized (threadPool) {
            DownloadLaunchRunnable runnable = threadPool.runnablePool.get(model.id);
            return runnable != null && runnable.isAlive();
        }
    }
}
