/*
 * Sits between an ad source and the real listener, forwarding each callback unchanged when a
 * listener is present. Only onAdLoaded consults the TimedAdLoader, whose stopTimeout decides
 * whether the load still counts. Either argument may be null: with no listener, callbacks are
 * dropped, and with no loader, every load passes through.
 */
package unnamed;

import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.bean.ErrorInfo;

/**
 * Hands every callback on to the listener (if any). With a loader, a load stops the loader's timeout, and a load
 * that comes after the timeout is dropped (the next source is already loading).
 */
public class AdListenerWrapper implements IAdListener {
    private final IAdListener listener;
    private final TimedAdLoader loader;

    public AdListenerWrapper(IAdListener listener, TimedAdLoader loader) {
        this.listener = listener;
        this.loader = loader;
    }

    @Override
    public void onAdLoaded() {
        // stopTimeout runs only when a loader exists, and a false result drops the load before the
        // listener sees it.
        if (loader != null && !loader.stopTimeout()) return;
        if (listener != null) listener.onAdLoaded();
    }

    @Override
    public void onAdFailed(String msg) {
        // Failures are forwarded without calling the loader, so this wrapper leaves the loader's
        // timeout running.
        if (listener != null) listener.onAdFailed(msg);
    }

    @Override
    public void onAdClicked() {
        if (listener != null) listener.onAdClicked();
    }

    @Override
    public void onAdShowed() {
        if (listener != null) listener.onAdShowed();
    }

    @Override
    public void onAdShowFailed() {
        if (listener != null) listener.onAdShowFailed();
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        if (listener != null) listener.onAdShowFailed(errorInfo);
    }

    @Override
    public void onAdClosed() {
        if (listener != null) listener.onAdClosed();
    }

    @Override
    public void onRewardFinish() {
        if (listener != null) listener.onRewardFinish();
    }

    @Override
    public void onSkippedVideo() {
        if (listener != null) listener.onSkippedVideo();
    }

    @Override
    public void onVideoFinish() {
        if (listener != null) listener.onVideoFinish();
    }
}
