// Stands in for FileDownloader's LargeMessageSnapshot: notices whose sizes need a long.
package com.liulishuo.filedownloader.message;

public abstract class LargeMessageSnapshot extends MessageSnapshot {
    LargeMessageSnapshot(int id, int status, long sofar, long total, Throwable throwable, boolean reused) {
        super(id, (byte) status, sofar, total, throwable, reused);
    }

    public static class CompletedSnapshot extends LargeMessageSnapshot {
        public CompletedSnapshot(int id, boolean reusedDownloadedFile, long totalBytes) {
            super(id, -3, totalBytes, totalBytes, null, reusedDownloadedFile);
        }
    }

    public static class CompletedFlowDirectlySnapshot extends CompletedSnapshot implements IFlowDirectly {
        public CompletedFlowDirectlySnapshot(int id, boolean reusedDownloadedFile, long totalBytes) {
            super(id, reusedDownloadedFile, totalBytes);
        }
    }

    public static class WarnMessageSnapshot extends LargeMessageSnapshot {
        public WarnMessageSnapshot(int id, long sofarBytes, long totalBytes) {
            super(id, -4, sofarBytes, totalBytes, null, false);
        }
    }

    public static class WarnFlowDirectlySnapshot extends WarnMessageSnapshot implements IFlowDirectly {
        public WarnFlowDirectlySnapshot(int id, long sofarBytes, long totalBytes) {
            super(id, sofarBytes, totalBytes);
        }
    }

    public static class ErrorMessageSnapshot extends LargeMessageSnapshot {
        public ErrorMessageSnapshot(int id, long sofarBytes, Throwable throwable) {
            // The total is fixed at 0 here; FileDownloader's error snapshot carries no total
            // field.
            super(id, -1, sofarBytes, 0, throwable, false);
        }
    }
}
