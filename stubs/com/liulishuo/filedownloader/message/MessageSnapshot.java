// Stands in for FileDownloader's MessageSnapshot: one download-status notice.
package com.liulishuo.filedownloader.message;

/**
 * Every getter here returns its stored field, whereas FileDownloader's base getters throw
 * NoFieldException for a field the snapshot kind lacks.
 */
public abstract class MessageSnapshot {
    /** A notice handed to the receiver at once, not through the notice thread. */
    public interface IFlowDirectly {
    }

    private final int id;
    private final byte status;
    private final long sofarBytes;
    private final long totalBytes;
    private final Throwable throwable;
    private final boolean reusedDownloadedFile;

    MessageSnapshot(int id, byte status, long sofarBytes, long totalBytes, Throwable throwable, boolean reused) {
        this.id = id;
        this.status = status;
        this.sofarBytes = sofarBytes;
        this.totalBytes = totalBytes;
        this.throwable = throwable;
        this.reusedDownloadedFile = reused;
    }

    public int getId() {
        return id;
    }

    /** -3 completed, -4 warn (the same task is already running), -1 error. */
    public byte getStatus() {
        return status;
    }

    public long getSofarBytes() {
        return sofarBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public boolean isReusedDownloadedFile() {
        return reusedDownloadedFile;
    }
}
