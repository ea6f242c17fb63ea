package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

/** Watches the download pool. */
public interface mi0 {
    /** Whether the task of this record is already being downloaded. */
    boolean oooo0o(FileDownloadModel model);
}
