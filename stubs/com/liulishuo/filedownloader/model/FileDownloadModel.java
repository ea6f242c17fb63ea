// Stands in for FileDownloader's FileDownloadModel (one task's record), under the member names the caller uses.
package com.liulishuo.filedownloader.model;

public class FileDownloadModel {
    /** The task id. */
    public int o0o0OoOo;
    /** The total bytes. */
    public long o0OoOoOo;
    private final String path;
    private long sofar;

    public FileDownloadModel(int id, String path, long sofar, long total) {
        this.o0o0OoOo = id;
        this.path = path;
        this.sofar = sofar;
        this.o0OoOoOo = total;
    }

    /** The bytes downloaded so far. */
    public long oooo0o() {
        return sofar;
    }

    /** The file the download is written to until it completes. */
    public String o000o0O() {
        return path == null ? null : path + ".temp";
    }
}
