/*
 * Subclasses supply loadAd, doShow and getAdvertisersInformation, and this class runs the time
 * limit on the main looper. load clears isTimeOut, schedules the timeout, then calls loadAd. A
 * failure calls loadFailStat and then loadNext, and the timeout does both itself. stopTimeout
 * cancels the limit and reports whether it had already fired. Loaders form a chain through
 * nextLoader, so calling load on the first one walks the whole chain.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * Loads one ad network's ad for an ad position within a time limit. A failure or a timeout moves on to the next
 * source of the chain; when none is left the listener hears that the position has no ad.
 */
public abstract class TimedAdLoader implements AdLoader2 {
    public static final String AD_LOG_TAG = "AdLoader";
    /**
     * Each source gets ten seconds, so a chain of three sources can take up to 30 seconds before
     * onAdFailed.
     */
    static final long LOAD_TIMEOUT_MS = 10_000;

    protected final Context application;
    protected final AdSource source;
    protected final IAdListener adListener;
    protected final AdWorkerParams params;
    protected final String positionId;
    protected final String sceneAdId;
    /** Set once the time limit passed before the ad loaded; later callbacks of this source are then ignored. */
    public boolean isTimeOut;
    /** The next source of the ad position, tried when this one fails. */
    public TimedAdLoader nextLoader;
    /** The price this source offers (eCPM), for the bidding between sources. */
    public double ecpm;
    /**
     * Starts as "no ad", so a chain that ends without any loadFailStat call still gives the
     * listener a message.
     */
    private String lastFailure = "no ad";
    /**
     * A main-looper handler: the timeout and loadNext's next step both run on the UI thread,
     * whatever thread loadAd reports from.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> {
        isTimeOut = true;
        loadFailStat("timeout after " + LOAD_TIMEOUT_MS + " ms");
        loadNext();
    };

    public TimedAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                         IAdListener listener, AdWorkerParams params, String sceneAdId) {
        this.application = context.getApplicationContext();
        this.source = source;
        // Every callback to adListener goes through AdListenerWrapper, which is also given this
        // loader.
        this.adListener = new AdListenerWrapper(listener, this);
        this.params = params;
        this.positionId = positionConfigItem.getAdId();
        this.sceneAdId = sceneAdId;
    }

    /** Starts loading this source's ad under the time limit. */
    public void load() {
        isTimeOut = false;
        // The timeout is posted before loadAd, so a loadAd that fails at once still has a limit
        // for loadNext to cancel.
        handler.postDelayed(timeout, LOAD_TIMEOUT_MS);
        loadAd();
    }

    /** Stops the time limit on a load; false when the limit had already passed. */
    boolean stopTimeout() {
        handler.removeCallbacks(timeout);
        // Returns true only when the timeout has not fired yet.
        return !isTimeOut;
    }

    public AdSource getSource() {
        return source;
    }

    /** This source gave no ad: the next source loads, or the listener hears the last failure. */
    public void loadNext() {
        // The pending timeout is removed first, so a source that fails before its limit does not
        // also fire it and start the next source a second time.
        handler.removeCallbacks(timeout);
        // The step is posted rather than run directly, so the next source starts after the current
        // callback returns, on the main thread.
        handler.post(() -> {
            if (nextLoader != null) nextLoader.load();
            else adListener.onAdFailed(lastFailure);
        });
    }

    /** Records why this source gave no ad. */
    public void loadFailStat(String message) {
        lastFailure = message;
        // Reported as the AdLoadFail event, with the scene id, source type and position id before
        // the message.
        StatisticsUtils.report("AdLoadFail", sceneAdId + " " + source.getSourceType() + " " + positionId + ": " + message);
    }

    /** Releases this source after its failure. */
    public void handleLoadFailure() {
        destroy();
    }

    public void destroy() {
        handler.removeCallbacks(timeout);
    }

    public abstract void doShow(Activity activity);

    public abstract Object getAdvertisersInformation() throws Throwable;
}
