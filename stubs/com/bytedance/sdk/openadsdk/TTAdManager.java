// Stands in for the Pangle ad SDK's manager: no ad network here, every load answers "no ad" on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {
    /** Pangle's error code for "no ad to fill". */
    public static final int NO_AD = 20001;

    public TTAdNative createAdNative(Context context) {
        Handler main = new Handler(Looper.getMainLooper());
        return new TTAdNative() {
            @Override
            public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
                main.post(() -> listener.onError(NO_AD, "no ad for " + slot.getCodeId()));
            }

            @Override
            public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
                main.post(() -> listener.onError(NO_AD, "no ad for " + slot.getCodeId()));
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
                main.post(() -> listener.onError(NO_AD, "no ad for " + slot.getCodeId()));
            }
        };
    }

    /** No ad network, so no bidding token. */
    public String getBiddingToken(AdSlot slot, boolean isExpress, int adType) {
        return null;
    }
}
