// Stands in for FileDownloader's PathConflictException.
package com.liulishuo.filedownloader.exception;

public class PathConflictException extends Exception {
    private final int anotherSamePathTaskId;

    public PathConflictException(int anotherSamePathTaskId, String tempPath, String targetPath) {
        super("There is an another running task(" + anotherSamePathTaskId + ") with the same temp path(" + tempPath
                + "), because of they have the same target file path(" + targetPath + ")");
        this.anotherSamePathTaskId = anotherSamePathTaskId;
    }

    public int getAnotherSamePathTaskId() {
        return anotherSamePathTaskId;
    }
}
