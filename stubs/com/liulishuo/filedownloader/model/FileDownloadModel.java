// Stands in for FileDownloader's FileDownloadModel (one task's record), under the member names the caller uses.
package com.liulishuo.filedownloader.model;

public class FileDownloadModel {
    /** The task id. */
    public int id;
    /** The total bytes. */
    public long total;
    private final String path;
    private long sofar;

    public FileDownloadModel(int id, String path, long sofar, long total) {
        this.id = id;
        this.path = path;
        this.sofar = sofar;
        this.total = total;
    }

    /** The bytes downloaded so far. */
    public long getSoFar() {
        return sofar;
    }

    /** The file the download is written to until it completes. */
    public String getTempFilePath() {
        return path == null ? null : path + ".temp";
    }
}
