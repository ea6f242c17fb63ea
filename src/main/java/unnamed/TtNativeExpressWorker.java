/*
 * Requests one template-rendered feed ad through the openadsdk TTAdNative, renders it, and reports
 * load, click and show events to adListener. Any load error, empty result or render failure moves
 * on via loadNext. buildAdSlot sizes the request from the banner container once it is laid out,
 * otherwise from the app screen, and both loading and getBiddingToken use it. expressAd holds the
 * loaded ad from the load callback until destroy; doShow attaches its view to the container.
 * Bidding information is read by reflection from inside the SDK's ad object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.utils.graphics.PxUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲 - 模板渲染 - 信息流广告
 */
public class TtNativeExpressWorker extends BaseExpressAd {
    /**
     * Set in the load callback and cleared by destroy. It is null until an ad arrives, which is
     * why doShow and destroy check it.
     */
    public TTNativeExpressAd expressAd;

    public TtNativeExpressWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    public void loadExpressAd() {
        // A fresh slot is built for every request, so it picks up the current container size and
        // bid response.
        AdSlot slot = buildAdSlot();

        //请求广告，对请求回调的广告作渲染处理
        getAdNative().loadExpressDrawFeedAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // On a load error, records the code and the message joined by a decrypted string,
                // then tries the next source.
                loadFailStat(code + StringDecryptor.decrypt("") + message);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list counts as no fill. It moves on to the next source without
                // recording a failure stat.
                if (ads == null || ads.size() == 0) {
                    loadNext();
                    return;
                }
                // Only the first ad is used, which matches the ad count of one requested in
                // buildAdSlot.
                expressAd = ads.get(0);
                handleMediaExtraInfo(expressAd.getMediaExtraInfo());
                expressAd.setCanInterruptVideoPlay( true );
                expressAd.setDownloadListener(new DefaultDownloadListener());
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // onAdLoaded fires only after rendering succeeds, not when the SDK returns
                        // the ad, so listeners learn of the load once the view is rendered.
                        if( adListener != null){
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        if( adListener != null){
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if( adListener != null){
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure moves on first and records the stat second, the reverse
                        // of the order used in onError.
                        loadNext();
                        loadFailStat(code + StringDecryptor.decrypt("") + msg);
                    }
                });
                // The outcome of rendering is reported through the interaction listener registered
                // just above.
                expressAd.render();
            }

        });
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // Delegates to readBiddingJson, so any reflection failure propagates to the caller.
        return readBiddingJson();
    }

    /**
     * Goes two levels up from the ad object's runtime class and finds a declared field whose name
     * is decrypted at run time. It reads the inner object from that field and invokes a
     * no-argument declared method of its class, whose result is cast to JSONObject. A missing
     * field or method, a denied access, or a null expressAd surfaces as a thrown Throwable.
     */
    public JSONObject readBiddingJson() throws Throwable {
        // 通过反射读取广告对象内部的 JSON 数据
        Field field = expressAd.getClass().getSuperclass().getSuperclass()
                .getDeclaredField(StringDecryptor.decrypt(""));
        // Allows the read even when the field is not public.
        field.setAccessible(true);
        Object innerAd = field.get(expressAd);

        Method method = innerAd.getClass().getDeclaredMethod(StringDecryptor.decrypt(""));
        // The cast fails with ClassCastException if the method returns anything other than a
        // JSONObject.
        return (JSONObject) method.invoke(innerAd);
    }

    public final AdSlot buildAdSlot() {
        // 创建广告请求参数AdSlot
        // 广告容器宽高
        int ttWidth = ScreenUtils.getAppScreenWidth();
        int ttHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder adSlotBuilder;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup bannerContainer = params.getBannerContainer();
            // The container size is used only when both dimensions are positive. A zero width or
            // height, as before layout, keeps the screen size.
            if ((bannerContainer.getWidth() > 0) && (bannerContainer.getHeight() > 0)) {
                ttWidth = bannerContainer.getWidth();
                ttHeight = bannerContainer.getHeight();
            }
        }
        // The express view size is converted from px to dp, while the image size is passed in px
        // unchanged.
        adSlotBuilder = new AdSlot.Builder()
                //广告位id
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                // 期望广告view的宽、高，单位dp
                .setExpressViewAcceptedSize(PxUtils.px2dip(ttWidth), PxUtils.px2dip(ttHeight))
                // 设置图片的期望尺寸
                .setImageAcceptedSize(ttWidth, ttHeight)
                .setOrientation(1);
        // The bid response is attached only when one is present, so non-bidding loads send none.
        if (!TextUtils.isEmpty(bidAdm)) {
            adSlotBuilder.withBid(bidAdm);
        }
        // Lets configAdSlotBuilder adjust the builder before the slot is built.
        configAdSlotBuilder(adSlotBuilder);
        return adSlotBuilder.build();
    }

    @Override
    public String getBiddingToken() {
        // Builds a new slot on each call, so the token reflects the container size at that moment.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 9);
    }

    @Override
    public void destroy() {
        // The base cleanup runs before the ad is released.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            // Cleared so that a later doShow or destroy finds nothing to act on.
            expressAd = null;
        }
    }

    @Override
    public void doShow(Activity activity) {
        if (expressAd != null) {
            View view = expressAd.getExpressAdView();
            // The view is attached only when it has no parent, because ViewGroup.addView throws
            // for a child that already has one. Repeated doShow calls therefore add it once.
            if (view.getParent() == null && params != null && params.getBannerContainer() != null) {
                params.getBannerContainer().addView(view);
            }
        }
    }
}
