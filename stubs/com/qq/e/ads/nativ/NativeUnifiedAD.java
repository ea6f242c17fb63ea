// Stands in for the GDT ad SDK's native ad loader: no ad network here, every load answers "no ad" on the main thread, except the one after a test's deliverStandInAd().
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.Map;

public class NativeUnifiedAD {
    /** GDT's error code for "no ad to fill". */
    public static final int NO_AD = 5004;
    private static boolean standInAd;
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this(context, posId, listener);
    }

    /** A test's own call: the next load delivers one stand-in ad. */
    public static void deliverStandInAd() {
        standInAd = true;
    }

    /**
     * The count is ignored and at most one ad is delivered, whereas GDT's loadData requests up to
     * count ads.
     */
    public void loadData(int count) {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean deliver = standInAd;
            standInAd = false;
            if (deliver) listener.onADLoaded(Collections.singletonList(new StandInAdData(posId)));
            else listener.onNoAD(new AdError(NO_AD, "no ad for " + posId));
        });
    }

    /** The delivered native ad: a title and a description, no price, nothing to report or release. */
    private static class StandInAdData implements NativeUnifiedADData {
        private final String posId;

        StandInAdData(String posId) {
            this.posId = posId;
        }

        @Override
        public String getTitle() {
            return "Stand-in ad";
        }

        @Override
        public String getDesc() {
            return "Stand-in ad for " + posId;
        }

        @Override
        public int getECPM() {
            return 0;
        }

        @Override
        public String getECPMLevel() {
            return "";
        }

        @Override
        public Map<String, Object> getExtraInfo() {
            return Collections.emptyMap();
        }

        @Override
        public void sendWinNotification(int price) {
        }

        @Override
        public void sendLossNotification(int price, int reason, String winner) {
        }

        @Override
        public void resume() {
        }

        @Override
        public void destroy() {
        }
    }
}
