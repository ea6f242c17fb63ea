package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.download.DownloadLaunchRunnable;

/** The download pool: its jobs by task id. */
public class uj0 {
    public final SparseArray<DownloadLaunchRunnable> oooOoooO = new SparseArray<>();
}
