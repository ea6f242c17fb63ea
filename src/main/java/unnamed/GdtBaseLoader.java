/*
 * Shared base of the ad-SDK loaders built on TimedAdLoader. Subclasses report their bidding price
 * through setBiddingEcpm. They keep a loaded GdtNativeAd in nativeAdData, and
 * renderNativeInteraction shows it or reports the failure to the listener. Bid results go to
 * StatisticsUtils as one text line.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.lorvaria.base.utils.LogUtils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.Map;

/** Base of the GDT loaders: bidding price, the loaded native ad and its display as an interaction. */
public abstract class GdtBaseLoader extends TimedAdLoader {
    /** Video sound: 0 as the SDK decides, 1 muted, 2 with sound. */
    public int mutedConfig;
    /** GDT's bidding token for this load, if the position bids. */
    public String bidToken;
    /** The price reported to GDT when this source wins the bidding. */
    protected int bidWinInfo;
    /**
     * Null until a subclass stores a loaded ad.
     */
    protected GdtNativeAd nativeAdData;
    protected boolean loadSucceed;

    public GdtBaseLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                         IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, listener, params, sceneAdId);
    }

    protected void setBiddingEcpm(int ecpm, String ecpmLevel) {
        // ecpm is the inherited price. bidWinInfo takes the same value, so the win price reported
        // later is the price this load bid with.
        this.ecpm = ecpm;
        bidWinInfo = ecpm;
        LogUtils.d(AD_LOG_TAG, positionId + " ecpm " + ecpm + " level " + ecpmLevel);
    }

    protected void handleExtraInfo(Map<String, Object> extraInfo) {
        LogUtils.d(AD_LOG_TAG, positionId + " extra " + extraInfo);
    }

    /** Records the bidding outcome: the winner, its price and the result code (3: this source had no ad). */
    protected void recordBidResult(String winner, int price, int result) {
        // Example: scene S, position P, winner X, price 80 and result 3 give the text "S P
        // winner=X price=80 result=3" under the event AdBidResult.
        StatisticsUtils.report("AdBidResult", sceneAdId + " " + positionId + " winner=" + winner + " price=" + price + " result=" + result);
    }

    protected void renderNativeInteraction(Activity activity) {
        // Without an ad, no dialog is built; the listener hears onAdShowFailed and the caller gets
        // no exception.
        if (nativeAdData != null) nativeAdData.show(activity);
        else adListener.onAdShowFailed();
    }

    public abstract void notifyBidWin();

    public abstract void notifyBidLoss(String lossSource, int lossPrice);

    public abstract boolean isSupportCache();

    public abstract boolean isSupportCalculateECPM();

    @Override
    public void destroy() {
        // destroy calls onDestroy, and onDestroy calls the superclass destroy. A subclass that
        // overrides onDestroy must call super.onDestroy() or the TimedAdLoader teardown never
        // runs.
        onDestroy();
    }

    public void onDestroy() {
        super.destroy();
    }

    /** The screen resumed: nothing of the base to resume, subclasses resume their ad. */
    public void onResume() {
    }
}
