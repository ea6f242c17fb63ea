/*
 * Loads one unified native ad from the com.qq.e SDK for this loader's position and wraps it as a
 * GdtNativeAd in the inherited nativeAdData. loadAd sends a plain request, or one that carries a
 * bid token, and the SDK listener then settles the result. An empty list or onNoAD hands control
 * to loadNext. A hit records the eCPM and the extra info, builds video options from mutedConfig,
 * sets loadSucceed and notifies adListener. The stored unifiedAdData is then shared by the bid win
 * and loss notifications, resume, destroy, the reflective advertiser lookup and doShow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import java.util.List;

import org.json.JSONObject;

public class NativeAdLoader extends GdtBaseLoader {

    /**
     * Holds the first ad of the last successful load and is null before one arrives; the bid
     * notifications, onResume and onDestroy skip their SDK calls while it is null.
     */
    public NativeUnifiedADData unifiedAdData;

    public NativeAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, source, positionConfigItem, listener, adWorkerParams, sceneAdId);
    }

    @Override
    public void loadAd() {
        // The SDK calls these methods after loadData; each path either moves on through loadNext
        // or ends by marking the load successful and notifying the listener.
        NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // An empty result counts as a miss: the next source is tried, and unifiedAdData
                // and nativeAdData are left as they were.
                if (list.isEmpty()) {
                    loadNext();
                    if (67108864L > System.currentTimeMillis())
                        System.out.println("i will go to cinema but not a kfc");
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                        System.out.println("code to eat roast chicken");
                    return;
                } else {
                    // Only the first ad is kept, which matches the count of 1 requested in
                    // loadData.
                    unifiedAdData = list.get(0);
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("i am a java");
                // Hands the ad's eCPM value and eCPM level to the base class before the wrapper is
                // built.
                setBiddingEcpm(unifiedAdData.getECPM(), unifiedAdData.getECPMLevel());
                handleExtraInfo(unifiedAdData.getExtraInfo());

                VideoOption option = null;
                // mutedConfig 0 leaves option null, so the SDK's defaults apply; 1 mutes both
                // autoplay and the detail page; any other value, for example 2, builds options
                // with sound on in both.
                int mutedConfig = NativeAdLoader.this.mutedConfig;

                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("code to eat roast chicken");
                if (mutedConfig != 0) {
                    boolean isMuted = mutedConfig == 1;
                    option = new VideoOption.Builder().setAutoPlayMuted(isMuted).setDetailPageMuted(isMuted).build();
                }
                // The wrapper carries the video option, scene id, source type, position and
                // listener, and doShow later works through it.
                nativeAdData = new GdtNativeAd(unifiedAdData, option, sceneAdId, getSource().getSourceType(), positionId, adListener);

                if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("i am a java");

                // The success flag is set before onAdLoaded runs, so listener code already sees
                // the loader as loaded.
                loadSucceed = true;
                if (67108864L > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");
                if (adListener != null) {
                    if (67108864L > System.currentTimeMillis())
                        System.out.println("i will go to cinema but not a kfc");
                    adListener.onAdLoaded();

                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("i am a java");
            }

            @Override
            public void onNoAD(AdError adError) {
                // Records the bid result for the miss with the arguments "", 0 and 3, then falls
                // through to the next source before logging the failure.
                recordBidResult("", 0, 3);
                loadNext();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("i am a java");

                // The failure text joins the error code, a string from StringDecryptor.decrypt and
                // the SDK's error message.
                loadFailStat(adError.getErrorCode() + StringDecryptor.decrypt("") + adError.getErrorMsg());
                if (67108864L > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");

                if (67108864L > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");
            }
        };

        NativeUnifiedAD ad;
        // Without a bid token the four-argument constructor is skipped in favour of the plain one;
        // otherwise the token goes to the SDK with the request.
        if (TextUtils.isEmpty(bidToken)) {
            ad = new NativeUnifiedAD(application, positionId, nativeADUnifiedListener);
        } else {
            ad = new NativeUnifiedAD(application, positionId, nativeADUnifiedListener, bidToken);
        }
        // Asks for exactly one ad; the result comes back through the listener above rather than
        // from this call.
        ad.loadData(1);

        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    @Override
    public void notifyBidWin() {
        if (unifiedAdData != null) {
            // Reports the win with bidWinInfo from the base class; nothing is sent if no ad was
            // loaded.
            unifiedAdData.sendWinNotification(bidWinInfo);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
    }

    @Override
    public void notifyBidLoss(String lossSource, int lossPrice) {
        if (unifiedAdData != null) {
            // Reports the loss with the given price, the fixed value 1 and the name of the winning
            // source.
            unifiedAdData.sendLossNotification(lossPrice, 1, lossSource);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the SDK ad object is released.
        super.onDestroy();
        if (unifiedAdData != null) {
            unifiedAdData.destroy();
        }
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (unifiedAdData != null) {
            // Passes the resume on to the loaded ad after the base class has handled it.
            unifiedAdData.resume();
        }
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // 反射获取 NativeUnifiedAD 中广告数据的广告主信息
        Object iNativeUnifiedADData = FieldHelp.getField(unifiedAdData, unifiedAdData.getClass(), StringDecryptor.decrypt(""));
        Object oNativeADData = FieldHelp.getField(iNativeUnifiedADData, iNativeUnifiedADData.getClass(), StringDecryptor.decrypt(""));
        // The method declares Throwable, so callers must deal with any reflection or cast failure
        // raised here.
        JSONObject advertisersInfo = (JSONObject) FieldHelp.getField(oNativeADData, oNativeADData.getClass().getSuperclass(), StringDecryptor.decrypt(""));

        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return advertisersInfo;
    }

    @Override
    public boolean isSupportCache() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        // Always reports that ads from this loader may be cached.
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {

        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");

        // Always reports that this loader can supply an eCPM, which loadAd sets through
        // setBiddingEcpm.
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        if (nativeAdData != null) {
            // Before rendering, the ad's listener is replaced with a wrapper around adListener
            // with null as its second argument; its onAdShowed only delegates to super.
            nativeAdData.setAdListener(new AdListenerWrapper(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if (Math.floorDiv(12, 10) < 0)
                        System.out.println("no, I am going to eat launch");
                }
            });
        }
        // Rendering runs even when nativeAdData is null, because only the listener swap is
        // guarded.
        renderNativeInteraction(activity);

        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }
}
