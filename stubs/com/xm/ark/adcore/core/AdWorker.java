// Stands in for the ad mediation SDK's AdWorker: no ad network here, a load answers "no ad" unless a test delivers a stand-in ad (shown as a plain view in the params' banner container).
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.xm.ark.base.common.ad.SceneAdRequest;

import unnamed.EcpmData;

public class AdWorker {
    private static EcpmData standInAd;
    private static AdWorker showing;

    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private IAdListener listener;
    private EcpmData loaded;
    private EcpmData shown;

    public AdWorker(Activity activity, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.request = request;
        this.params = params;
        this.listener = listener;
    }

    /** A test's own call: the next load delivers this stand-in ad with its eCPM data. */
    public static void deliverStandInAd(EcpmData ad) {
        standInAd = ad;
    }

    /** A test's own call: the user closes the ad on screen. */
    public static void closeShownAd() {
        AdWorker worker = showing;
        showing = null;
        if (worker != null && worker.listener != null) worker.listener.onAdClosed();
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            loaded = standInAd;
            standInAd = null;
            if (loaded == null) listener.onAdFailed("no ad for position " + request.getAdProductId());
            else listener.onAdLoaded();
        });
    }

    public void show(Activity activity) {
        if (listener == null) return;
        if (loaded == null || activity.isFinishing()) {
            listener.onAdShowFailed();
            return;
        }
        shown = loaded;
        showing = this;
        ViewGroup container = params != null ? params.getBannerContainer() : null;
        if (container != null) container.addView(new View(activity));
        listener.onAdShowed();
    }

    /** The eCPM data of the ad shown, null while none was shown. */
    public EcpmData getEcpmData() {
        return shown;
    }

    /** Destroys the worker: no more callbacks. */
    public void destroy() {
        listener = null;
        if (showing == this) showing = null;
    }
}
