// Stands in for the Pangle ad SDK's manager: no ad network here, every load answers "no ad" on the main thread, except the one after a test's deliverStandInAd().
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Collections;
import java.util.Map;

public class TTAdManager {
    /** Pangle's error code for "no ad to fill". */
    public static final int NO_AD = 20001;
    private static boolean standInAd;

    /** A test's own call: the next load delivers one stand-in ad. */
    public static void deliverStandInAd() {
        standInAd = true;
    }

    /** Whether this load delivers the stand-in ad; the delivery is then used up. */
    private static boolean takeStandInAd() {
        boolean deliver = standInAd;
        standInAd = false;
        return deliver;
    }

    public TTAdNative createAdNative(Context context) {
        Handler main = new Handler(Looper.getMainLooper());
        return new TTAdNative() {
            @Override
            public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
                main.post(() -> {
                    if (takeStandInAd()) listener.onNativeExpressAdLoad(Collections.singletonList(new StandInExpressAd(context, main)));
                    else listener.onError(NO_AD, "no ad for " + slot.getCodeId());
                });
            }

            @Override
            public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
                loadNativeExpressAd(slot, listener);
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
                main.post(() -> {
                    // Neither onFullScreenVideoCached callback is ever called here, whereas Pangle
                    // calls one once the video is cached.
                    if (takeStandInAd()) listener.onFullScreenVideoAdLoad(new StandInFullScreenVideoAd());
                    else listener.onError(NO_AD, "no ad for " + slot.getCodeId());
                });
            }
        };
    }

    /** No ad network, so no bidding token. */
    public String getBiddingToken(AdSlot slot, boolean isExpress, int adType) {
        return null;
    }

    /** The delivered express ad: a plain view, rendered on the main thread, shown once it is on screen. */
    private static class StandInExpressAd implements TTNativeExpressAd {
        private final View view;
        private final Handler main;
        private ExpressAdInteractionListener listener;

        StandInExpressAd(Context context, Handler main) {
            this.main = main;
            view = new View(context);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    if (listener != null) listener.onAdShow(v, 0);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return Collections.emptyMap();
        }

        /** Nothing to download. */
        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        /** No dislike dialog. */
        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        }

        /** No video to interrupt. */
        @Override
        public void setCanInterruptVideoPlay(boolean canInterrupt) {
        }

        @Override
        public void render() {
            main.post(() -> {
                // Reports a size of 0 by 0, whereas Pangle passes the rendered width and height.
                if (listener != null) listener.onRenderSuccess(view, 0, 0);
            });
        }

        @Override
        public void destroy() {
            listener = null;
        }
    }

    /** The delivered full-screen video ad: showing it tells its listener it is shown. */
    private static class StandInFullScreenVideoAd implements TTFullScreenVideoAd {
        private FullScreenVideoAdInteractionListener listener;

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return Collections.emptyMap();
        }

        /** Nothing to download. */
        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene) {
            // Only onAdShow ever fires; onAdClose, onVideoComplete and the rest never do, unlike
            // Pangle's ad as the user watches and closes it.
            if (listener != null) listener.onAdShow();
        }
    }
}
