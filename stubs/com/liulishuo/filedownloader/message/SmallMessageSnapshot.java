// Stands in for FileDownloader's SmallMessageSnapshot: notices whose sizes fit an int.
package com.liulishuo.filedownloader.message;

public abstract class SmallMessageSnapshot extends MessageSnapshot {
    SmallMessageSnapshot(int id, int status, int sofar, int total, Throwable throwable, boolean reused) {
        super(id, (byte) status, sofar, total, throwable, reused);
    }

    public static class CompletedSnapshot extends SmallMessageSnapshot {
        public CompletedSnapshot(int id, boolean reusedDownloadedFile, int totalBytes) {
            super(id, -3, totalBytes, totalBytes, null, reusedDownloadedFile);
        }
    }

    public static class CompletedFlowDirectlySnapshot extends CompletedSnapshot implements IFlowDirectly {
        public CompletedFlowDirectlySnapshot(int id, boolean reusedDownloadedFile, int totalBytes) {
            super(id, reusedDownloadedFile, totalBytes);
        }
    }

    public static class WarnMessageSnapshot extends SmallMessageSnapshot {
        public WarnMessageSnapshot(int id, int sofarBytes, int totalBytes) {
            super(id, -4, sofarBytes, totalBytes, null, false);
        }
    }

    public static class WarnFlowDirectlySnapshot extends WarnMessageSnapshot implements IFlowDirectly {
        public WarnFlowDirectlySnapshot(int id, int sofarBytes, int totalBytes) {
            super(id, sofarBytes, totalBytes);
        }
    }

    public static class ErrorMessageSnapshot extends SmallMessageSnapshot {
        public ErrorMessageSnapshot(int id, int sofarBytes, Throwable throwable) {
            // The total is fixed at 0 here; FileDownloader's error snapshot carries no total
            // field.
            super(id, -1, sofarBytes, 0, throwable, false);
        }
    }
}
