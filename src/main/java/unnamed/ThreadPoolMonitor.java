package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

/** Watches the download pool. */
public interface ThreadPoolMonitor {
    /** Whether the task of this record is already being downloaded. */
    boolean isDownloading(FileDownloadModel model);
}
