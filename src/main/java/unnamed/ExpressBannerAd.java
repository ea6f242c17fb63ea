/*
 * Loads, renders and shows one template banner ad through the TTAdNative express-ad API, and
 * reports its lifecycle to the inherited IAdListener. loadAd builds an AdSlot sized to the banner
 * container's content width and requests one ad. On success it stores the ad in expressAd,
 * attaches an interaction listener and calls render. A successful render stores the rendered view
 * and its pixel size in expressView, adWidth and adHeight, then signals onAdLoaded. Load errors,
 * empty results and render failures instead go to loadNext. doShow expects a rendered ad; it wires
 * the dislike handling and places expressView into the worker's banner container, and destroy
 * releases the native ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.utils.graphics.PxUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class ExpressBannerAd extends BaseExpressAd {
    /**
     * Pixel width from PxUtils.dip2px applied to the width given by onRenderSuccess; it stays 0
     * until a render succeeds, and then doShow adds the view with its own default layout
     * parameters.
     */
    public int adWidth;
    /**
     * View handed over by onRenderSuccess; it stays null until then, and doShow only ever attaches
     * it while it has no parent.
     */
    public View expressView;
    /**
     * Created in onNativeExpressAdLoad and reattached in doShow, so clicks, impressions and render
     * results from the same ad keep reaching this instance.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    public int adHeight;
    /**
     * The only ad kept from a load result; it is set in onNativeExpressAdLoad and cleared to null
     * by destroy.
     */
    public TTNativeExpressAd expressAd;

    public ExpressBannerAd(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                           IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(ctx, adSource, positionConfigItem, listener, params, sceneAdId);
    }

    /**
     * Static read of expressAd used by the anonymous callbacks; the value may be null once destroy
     * has run.
     */
    public static TTNativeExpressAd getExpressAd(ExpressBannerAd bannerAd) {
        TTNativeExpressAd ttNativeExpressAd = bannerAd.expressAd;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ttNativeExpressAd;
    }

    /**
     * Static write of expressAd that returns the same instance it stored.
     */
    public static TTNativeExpressAd setExpressAd(ExpressBannerAd bannerAd, TTNativeExpressAd ttNativeExpressAd) {
        bannerAd.expressAd = ttNativeExpressAd;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return ttNativeExpressAd;
    }

    /**
     * Base cleanup runs first; the native ad is then destroyed and the field nulled, so a repeated
     * destroy skips it and getMediaExtraInfo2 returns null afterwards.
     */
    @Override
    public void destroy() {
        super.destroy();
        /** 销毁广告对象，避免内存泄露 */
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * A null activity makes the method return before anything is wired or attached; the dislike
     * callback below needs the Activity, which loadAd does not have.
     */
    @Override
    public void doShow(Activity activity) {

            if (activity == null) {
                StringDecryptor.decrypt("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return;
            }

            if (expressAd != null) {
                //设置响应监听器
                expressAd.setDownloadListener(new DefaultDownloadListener());
                // The same listener object created during load is set again here, so showing does
                // not replace the load-time callbacks.
                expressAd.setExpressInteractionListener(interactionListener);
                // Picking a dislike reason removes the ad view from its parent and reports
                // onAdClosed; onCancel and onShow report nothing.
                expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        // expressAd is read through the accessor on each use because destroy may
                        // have nulled it between showing and the user's choice.
                        if (getExpressAd(ExpressBannerAd.this) != null) {
                            ViewUtils.removeParent(getExpressAd(ExpressBannerAd.this).getExpressAdView());
                        }
                        final IAdListener adListener = ExpressBannerAd.this.adListener;
                        for (int i = 0; i < 10; i++) {
                        }
                        if (adListener != null) {
                            IAdListener currentListener = ExpressBannerAd.this.adListener;
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                            currentListener.onAdClosed();
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void onCancel() {
                        /** 取消操作 */
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void onShow() {
                        /** 展示出来 */
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                });
            }
            // An Android View can have only one parent, so adding an already attached view again
            // would throw IllegalStateException.
            if (expressView != null && expressView.getParent() == null) {//防止重复添加
                final AdWorkerParams workerParams = this.params;
                // Without a banner container nothing is added and expressView stays detached.
                if (workerParams != null && workerParams.getBannerContainer() != null) {
                    final ViewGroup container = workerParams.getBannerContainer();
                    final FrameLayout.LayoutParams layoutParamsContainer = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    // A fresh FrameLayout wrapper is added on each call, full container width and
                    // wrap-content height, centred in the container.
                    final FrameLayout adView = new FrameLayout(activity);
                    layoutParamsContainer.gravity = Gravity.CENTER;
                    container.addView(adView, layoutParamsContainer);
                    // Both sizes must be positive to be used; if either is 0 the view is added
                    // without explicit layout parameters.
                    if (adWidth > 0 && adHeight > 0) {
                        FrameLayout.LayoutParams li = new FrameLayout.LayoutParams(adWidth, adHeight);
                        li.gravity = Gravity.CENTER;
                        adView.addView(expressView, li);
                    } else {
                        adView.addView(expressView);
                    }
                }
            }
            for (int i = 0; i < 10; i++) {
            }

    }


    /**
     * Returns null when no ad is loaded. Otherwise it reads a declared field from the ad's class
     * or its superclass by reflection, calls a no-argument method declared on that field's value,
     * and casts the result to JSONObject. A missing field or method, a null field value or a
     * non-JSONObject result surfaces as a thrown exception.
     */
    public JSONObject getMediaExtraInfo2() throws Throwable {
        if (expressAd == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }

        // 根据父类实现的接口决定从哪个类读取字段
        Class realClass = expressAd.getClass().getSuperclass();
        Class[] interfaces = realClass.getInterfaces();
        // getInterfaces lists only interfaces the class declares directly, so this tests whether
        // the superclass itself names TTNativeExpressAd first; in that case the field is looked up
        // on the ad's own class instead.
        if (interfaces != null && interfaces.length > 0 && interfaces[0] == TTNativeExpressAd.class) {
            realClass = expressAd.getClass();
        }
        Field field = realClass.getDeclaredField(StringDecryptor.decrypt(""));

        // getDeclaredField also returns non-public fields, and reading them without setAccessible
        // throws IllegalAccessException.
        field.setAccessible(true);
        Object object = field.get(expressAd);
        // getDeclaredMethod finds only methods declared on the value's exact runtime class, not
        // inherited ones.
        Method method = object.getClass().getDeclaredMethod(StringDecryptor.decrypt(""));
        Object result = method.invoke(object);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return (JSONObject) result;
    }

    /**
     * The request is asynchronous, so this method returns at once; the outcome arrives only
     * through the listener below.
     */
    @Override
    public void loadAd() {
        AdSlot adSlot = buildAdSlot();
        TTAdNative mTTAdNative = getAdNative();

        //异步请求模板广告
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // The failure text is the error code, a separator string and the SDK message
                // joined in that order, recorded before moving to the next source.
                loadFailStat(StringBuilderUtils.of(code).append(StringDecryptor.decrypt("")).append(message)
                        .toString());
                for (int i = 0; i < 10; i++) {
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                loadNext();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list counts as no fill: loadNext is called without recording a
                // failure statistic.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    for (int i = 0; i < 10; i++) {
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                StringDecryptor.decrypt("");
                // Only the first ad is used, matching the request count of 1 set in buildAdSlot.
                setExpressAd(ExpressBannerAd.this, ads.get(0));

                // The SDK's extra info for this ad goes to the inherited handleMediaExtraInfo
                // before any rendering starts.
                handleMediaExtraInfo(getExpressAd(ExpressBannerAd.this).getMediaExtraInfo());
                //设置响应监听器
                getExpressAd(ExpressBannerAd.this).setDownloadListener(new DefaultDownloadListener());
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        // Forwarded as onAdClicked only when an IAdListener is set.
                        IAdListener adListener = ExpressBannerAd.this.adListener;
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        if (adListener != null) {
                            IAdListener currentListener = ExpressBannerAd.this.adListener;
                            for (int i = 0; i < 10; i++) {
                            }
                            currentListener.onAdClicked();
                        }
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // The SDK impression is forwarded as onAdShowed.
                        IAdListener adListener = ExpressBannerAd.this.adListener;
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        if (adListener != null) {
                            IAdListener currentListener = ExpressBannerAd.this.adListener;
                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                            currentListener.onAdShowed();
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        for (int i = 0; i < 10; i++) {
                        }
                        StringDecryptor.decrypt("");
                        loadFailStat(StringBuilderUtils.of(code).append(StringDecryptor.decrypt(""))
                                .append(msg).toString());
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        // 渲染失败，加载下一个广告
                        loadNext();
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        expressView = view;
                        String s = Build.BRAND;
                        if (s.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                        adWidth = PxUtils.dip2px(width);
                        long l = System.currentTimeMillis();
                        int i = Build.VERSION.SDK_INT;
                        if (l < i) {
                            System.out.println("i am a java");
                        }
                        adHeight = PxUtils.dip2px(height);
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        StringDecryptor.decrypt("");
                        IAdListener adListener = ExpressBannerAd.this.adListener;
                        if (System.currentTimeMillis() < i) {
                            System.out.println("i am a java");
                        }
                        if (adListener != null) {
                            IAdListener currentListener = ExpressBannerAd.this.adListener;
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                            currentListener.onAdLoaded();
                        }
                        if (s.equals("noah") && System.currentTimeMillis() < i) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                };
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                TTNativeExpressAd loadedAd = getExpressAd(ExpressBannerAd.this);
                TTNativeExpressAd.ExpressAdInteractionListener listener = interactionListener;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // The listener must be set before render, because render success or failure is
                // reported only through it.
                loadedAd.setExpressInteractionListener(listener);
                //调用render方法后sdk才会开始渲染banner
                getExpressAd(ExpressBannerAd.this).render();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Width starts at 320 dp. If the container is laid out, its width minus horizontal padding is
     * used instead. Example: width 1080 px with padding 20 and 20 gives 1040 px, passed to
     * PxUtils.px2dip. A container not yet laid out has width 0, so contentWidth is not positive
     * and 320 remains.
     */
    public final AdSlot buildAdSlot() {
        int viewSize = 320;
        final AdWorkerParams workerParams = this.params;
        if (workerParams != null && workerParams.getBannerContainer() != null) {
            final ViewGroup container = workerParams.getBannerContainer();
            int contentWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (contentWidth > 0) {
                viewSize = PxUtils.px2dip(contentWidth);
            }
        }

        // The express size takes viewSize as width and 0 as height, and asks for one ad with deep
        // links allowed and an image size of 640 by 320.
        AdSlot.Builder mADSlotBuilder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true) /* 是否支持 DeepLink */
                .setAdCount(1) /* 请求数量 */
                .setExpressViewAcceptedSize(viewSize, 0) /* 期望模板渲染的视图大小，单位dp */
                .setImageAcceptedSize(640, 320);
        // TextUtils.isEmpty is true for both null and an empty string, so a bid payload is
        // attached only when bidAdm has content.
        if (!TextUtils.isEmpty(bidAdm)) {
            mADSlotBuilder.withBid(bidAdm);
        }

        // The inherited configAdSlotBuilder can adjust the builder before build, so slots from
        // loadAd and getBiddingToken both include those settings.
        configAdSlotBuilder(mADSlotBuilder);

        AdSlot slot = mADSlotBuilder.build();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return slot;
    }

    @Override
    public String getBiddingToken() {
        // A new slot is built on each call, so the token uses the same width and bid settings that
        // loadAd would request with at that moment.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 5);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return token;
    }

    /**
     * Delegates to getMediaExtraInfo2, so it returns null before a load or after destroy, and
     * reflection failures propagate to the caller.
     */
    @Override
    public Object getAdvertisersInformation() throws Throwable {
        JSONObject object = getMediaExtraInfo2();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return object;
    }
}
