package unnamed;

import com.liulishuo.filedownloader.download.DownloadLaunchRunnable;
import com.liulishuo.filedownloader.model.FileDownloadModel;

/** The download manager: its pool and whether a task is already running in it. */
public class tj0 implements mi0 {
    public final uj0 o0ooOoo_3 = new uj0();

    @Override
    public boolean oooo0o(FileDownloadModel model) {
        if (model == null) {
            return false;
        }
        synchronized (o0ooOoo_3) {
            DownloadLaunchRunnable runnable = o0ooOoo_3.oooOoooO.get(model.o0o0OoOo);
            return runnable != null && runnable.o0oooOO();
        }
    }
}
