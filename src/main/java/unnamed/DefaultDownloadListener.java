/*
 * Implements the ad SDK's app download callbacks by writing debug lines under one tag, changing
 * nothing in the download itself. Progress callbacks log bytes as current/total, e.g. Foo
 * downloading 512/2048.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.lorvaria.base.utils.LogUtils;

/** Logs the download states of an app that an ad offers. */
public class DefaultDownloadListener implements TTAppDownloadListener {
    private static final String TAG = "AdDownload";

    @Override
    public void onIdle() {
        LogUtils.d(TAG, "idle");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        LogUtils.d(TAG, appName + " downloading " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        LogUtils.d(TAG, appName + " paused at " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        // A failure is only logged at debug level; nothing here retries it or reports it further.
        LogUtils.d(TAG, appName + " failed at " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        LogUtils.d(TAG, appName + " downloaded to " + fileName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        LogUtils.d(TAG, appName + " installed");
    }
}
