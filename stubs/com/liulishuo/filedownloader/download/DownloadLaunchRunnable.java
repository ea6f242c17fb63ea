// Stands in for FileDownloader's DownloadLaunchRunnable (one task's download job), under the member names the caller uses.
package com.liulishuo.filedownloader.download;

import com.liulishuo.filedownloader.model.FileDownloadModel;

public class DownloadLaunchRunnable {
    /** The task's record. */
    public final FileDownloadModel oO00ooo0;
    private volatile boolean alive = true;

    public DownloadLaunchRunnable(FileDownloadModel model) {
        this.oO00ooo0 = model;
    }

    /** Whether the job is still pending or running. */
    public boolean o0oooOO() {
        return alive;
    }

    public void pause() {
        alive = false;
    }
}
