/*
 * Connects TTAdSdk full-screen video ads to the ad core's BaseExpressAd. loadAd requests an ad,
 * stores it and builds an interaction listener that forwards click, show, skip, completion and
 * close events to the IAdListener while showing or hiding the video tip float. doShow later
 * attaches that listener and plays the ad in a given activity. A load error moves on to the next
 * source and records the failure, and destroy drops the loaded ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.xm.ark.adcore.ad.controller.VideoAdFloatController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class FullScreenVideoAdapter extends BaseExpressAd {
    public TTFullScreenVideoAd fullScreenAd;
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenListener;

    public FullScreenVideoAdapter(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPositionItem, IAdListener adListener, AdWorkerParams requestParams, String sceneAdId) {
        super(context, adSource, adPositionItem, adListener, requestParams, sceneAdId);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (this.fullScreenAd != null) {
            // With the ad cleared, doShow skips playback and getAdvertisersInformation would throw
            // on the null reference.
            this.fullScreenAd = null;
        }
    }

    @Override
    public void doShow(Activity activity) {
        // Showing needs both a loaded ad and a host activity; otherwise the call does nothing.
        if (this.fullScreenAd != null && activity != null) {
            // Both listeners are set again before every show, so playback always uses the listener
            // built at load time.
            this.fullScreenAd.setDownloadListener(new DefaultDownloadListener());
            this.fullScreenAd.setFullScreenVideoAdInteractionListener(fullScreenListener);
            this.fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }

    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reported as an interaction source, and isVideo below returns false, although the SDK
        // object is a full-screen video ad.
        return AdSourceType.INTERACTION;
    }


    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // The field and method names both come from StringDecryptor; a missing member, a null ad
        // or a null field value throws, and throws Throwable passes this up to the caller.
        Field field = fullScreenAd.getClass().getDeclaredField(StringDecryptor.decrypt(""));
        // Needed because getDeclaredField also returns non-public fields, whose values cannot be
        // read without it.
        field.setAccessible(true);
        Object mTTCustomController = field.get(fullScreenAd);
        Method method = mTTCustomController.getClass().getDeclaredMethod(StringDecryptor.decrypt(""));
        // Throws ClassCastException if the reflected method returns anything other than a
        // JSONObject.
        return (JSONObject) method.invoke(mTTCustomController);
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public void loadAd() {
        getAdNative().loadFullScreenVideoAd(getAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The error text joins the SDK error code, a StringDecryptor string and the SDK
                // message.
                String errorStr = StringBuilderUtils.of(code).append(StringDecryptor.decrypt("")).append(message).toString();
                // The next source is requested first, and the failure is recorded after it.
                loadNext();
                loadFailStat(errorStr);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Stored first so that doShow and getAdvertisersInformation can reach the loaded
                // ad.
                fullScreenAd = ad;
                handleMediaExtraInfo(fullScreenAd.getMediaExtraInfo());
                fullScreenAd.setDownloadListener(new DefaultDownloadListener());

                fullScreenListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdVideoBarClick() {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (adListener != null) {
                            // On close the reward finish is reported before the close itself, and
                            // the tip float is then hidden.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onAdShow() {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // The tip text comes from the request params and falls back to an empty
                        // string when there are no params.
                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onVideoComplete() {
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        VideoAdFloatController.getIns(application).hideTip();
                    }
                };
                fullScreenAd.setFullScreenVideoAdInteractionListener(fullScreenListener);
                // onAdLoaded is sent only after the interaction listener is attached, so a show
                // started from that callback already reports its events.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                // Nothing to do once the video is cached.
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }

    @Override
    public String getBiddingToken() {
        // The bidding token is requested for the same ad slot that loadAd uses.
        return TTAdSdk.getAdManager().getBiddingToken(getAdSlot(), true, 8);
    }
}
