/*
 * Shared base of the Pangle loaders. loadAd enters loadExpressAd, whose default passes straight on
 * to loadNext. getAdNative and getAdSlot supply the SDK loader and a request built from
 * positionId, and handleMediaExtraInfo turns a loaded ad's price into ecpm. A subclass can only
 * extend slot building through configAdSlotBuilder, which runs after the base options and the bid
 * are set.
 */
package unnamed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.Map;

/** Base of the Pangle loaders: the ad loader, the request slot and the bidding price. */
public abstract class BaseExpressAd extends TimedAdLoader {
    /** The bidding response (adm) this load must fetch, if the position bids. */
    public String bidAdm;

    public BaseExpressAd(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                         IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, listener, params, sceneAdId);
    }

    @Override
    public void loadAd() {
        loadExpressAd();
    }

    /** Loads an express ad; a source without one moves on to the next. */
    public void loadExpressAd() {
        loadNext();
    }

    public abstract String getBiddingToken();

    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    public boolean isVideo() {
        return false;
    }

    protected TTAdNative getAdNative() {
        // Each call makes a new TTAdNative bound to the inherited application field.
        return TTAdSdk.getAdManager().createAdNative(application);
    }

    protected AdSlot getAdSlot() {
        // One ad for positionId, with deep links allowed.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(positionId).setSupportDeepLink(true).setAdCount(1);
        // A null or empty bidAdm makes a plain, non-bidding request.
        if (bidAdm != null && !bidAdm.isEmpty()) builder.withBid(bidAdm);
        // Runs last, so a subclass's settings replace any default set above on the same option.
        configAdSlotBuilder(builder);
        return builder.build();
    }

    /** Lets a subclass add its own options to every request slot. */
    protected void configAdSlotBuilder(AdSlot.Builder builder) {
    }

    /** Pangle's extra info of a loaded ad carries its bidding price. */
    protected void handleMediaExtraInfo(Map<String, Object> info) {
        Object price = info != null ? info.get("price") : null;
        // A null map, a missing key or a non-numeric price leaves ecpm unchanged. An Integer 120
        // sets ecpm to 120.0.
        if (price instanceof Number) ecpm = ((Number) price).doubleValue();
    }
}
