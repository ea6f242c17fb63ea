// Stands in for FileDownloader's DownloadLaunchRunnable (one task's download job), under the member names the caller uses.
package com.liulishuo.filedownloader.download;

import com.liulishuo.filedownloader.model.FileDownloadModel;

public class DownloadLaunchRunnable {
    /** The task's record. */
    public final FileDownloadModel model;
    private volatile boolean alive = true;

    public DownloadLaunchRunnable(FileDownloadModel model) {
        this.model = model;
    }

    /** Whether the job is still pending or running. */
    public boolean isAlive() {
        return alive;
    }

    /**
     * Only clears the flag; FileDownloader's pause also stops the running download.
     */
    public void pause() {
        alive = false;
    }
}
