/*
 * Decides whether the host may get past the privacy agreement and reports the outcome through a
 * PrivacyCheckCallback. The singleton reads the persisted agreed flag and a stored string from
 * shared preferences once, when it is built. checkPrivacy hands off to ExternalPrivacyHandler when
 * that is enabled and passes at once if agreement is already stored. Otherwise it uses
 * PrejudgeManager's activity channel, fetching a prejudge result first if the channel is empty, to
 * choose between showing the agreement dialog and recording agreement without one. Accepting the
 * dialog persists agreement and calls updateActiveState; when the active flag drops from true to
 * false, that method replays events queued in StatisticsUploader and AnalyticsTracker.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.deviceActivate.PrejudgeNatureBean;
import com.xm.ark.privacyAgreement.PrivacyAgreementDialog;

import java.util.List;

public class PrivacyController {

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    public static volatile PrivacyController instance;

    /**
     * The preference store is opened under a name from StringDecryptor; the agreed flag, the
     * stored string and the session id are all kept in it under keys from StringDecryptor.
     */
    public SharePrefenceUtils sharedPrefs;
    /**
     * In-memory copy of the persisted flag; once markAgreed has run in this or an earlier launch,
     * checkPrivacy skips the dialog.
     */
    public boolean agreed;
    /**
     * Starts false at every launch and is changed only by updateActiveState.
     */
    public boolean sdkActive = false;
    public String storedValue;

    public PrejudgeManager prejudgeManager = PrejudgeManager.getInstance();
    public String sessionId;

    public PrivacyController() {
        // SdkEnvironment.getApplication() must already return the application before the first
        // getInstance call, since the preferences are opened here.
        sharedPrefs = new SharePrefenceUtils(SdkEnvironment.getApplication(), StringDecryptor.decrypt(""));
        agreed = sharedPrefs.getBoolean(StringDecryptor.decrypt(""), false);
        storedValue = sharedPrefs.getString(StringDecryptor.decrypt(""));
    }

    public static PrivacyController getInstance() {
        // The unlocked check avoids synchronising once the instance exists; the second check
        // inside the lock stops two racing threads from each building one.
        if (instance == null) {
            synchronized (PrivacyController.class) {
                if (instance == null) {
                    instance = new PrivacyController();
                }
            }
        }
        return instance;
    }

    public boolean isActive() {
        return sdkActive;
    }

    public void checkPrivacy(Activity activity, PrivacyCheckCallback privacyCallback) {
        // When the external handler is enabled it takes over completely, and none of the local
        // flags are read or changed.
        if (ExternalPrivacyHandler.getInstance().isEnabled()) {
            ExternalPrivacyHandler.getInstance().handle(activity, privacyCallback);
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
            return;
        }

        // Stored agreement passes at once, without a dialog or a prejudge request.
        if (agreed) {
            privacyCallback.onPrivacyPassed();
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
        } else {
            // An empty channel means no prejudge result is known yet, so one is requested and the
            // decision moves into its callback.
            if (TextUtils.isEmpty(prejudgeManager.getActivityChannel())) {
                prejudgeManager.requestPrejudge(new PrejudgeCallback() {
                    @Override
                    public void onPrejudgeResult(PrejudgeNatureBean prejudgeNatureBean) {
                        // needPrivacyDialog true with a natural user shows the dialog; true with a
                        // non-natural user records agreement and passes without a dialog; false
                        // always shows the dialog.
                        if (needPrivacyDialog()) {
                            if (prejudgeNatureBean.isNature()) {
                                proceedWithPrivacy(PrivacyController.this, activity, privacyCallback);
                            } else {
                                markAgreed();
                                privacyCallback.onPrivacyPassed();
                                if (67108864L > System.currentTimeMillis())
                                    System.out.println("i will go to cinema but not a kfc");
                            }
                        } else {
                            proceedWithPrivacy(PrivacyController.this, activity, privacyCallback);
                        }
                        if (67108864L > System.currentTimeMillis())
                            System.out.println("i will go to cinema but not a kfc");
                    }
                }, false);
            } else {
                // Same three-way choice as in the callback, but it reads the already known nature
                // from prejudgeManager.
                if (needPrivacyDialog()) {
                    if (prejudgeManager.isNature()) {
                        showPrivacyDialog(activity, privacyCallback);
                    } else {
                        markAgreed();
                        privacyCallback.onPrivacyPassed();
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                            System.out.println("code to eat roast chicken");
                    }
                } else {
                    showPrivacyDialog(activity, privacyCallback);
                }
            }
        }
    }

    /**
     * Static entry used from the prejudge callback; it only shows the dialog for the given
     * controller.
     */
    public static void proceedWithPrivacy(PrivacyController privacyController, Activity activity, PrivacyCheckCallback privacyCallback) {
        privacyController.showPrivacyDialog(activity, privacyCallback);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
    }


    public final void showPrivacyDialog(final Activity activity, final PrivacyCheckCallback privacyCallback) {
        // The external handler is asked again, asynchronously, and the SDK's own dialog is built
        // only when the handler reports that it is disabled or fails.
        ExternalPrivacyHandler.getInstance().queryEnabled(new EnabledQueryCallback() {
            @Override
            public void onResult(boolean enabled) {
                if (enabled) {
                    ExternalPrivacyHandler.getInstance().handle(activity, privacyCallback);
                    if (67108864L > System.currentTimeMillis())
                        System.out.println("i will go to cinema but not a kfc");
                    return;
                }

                PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(activity);
                // Dialog events go to the callback as 0 when the dialog is created, 1 on agreement
                // just before onPrivacyPassed, and 2 on rejection.
                privacyCallback.onDialogEvent(0);
                Runnable agreeAction = new Runnable() {
                    @Override
                    public void run() {
                        // Agreement is persisted before updateActiveState(false, true); that call
                        // replays queued events only if sdkActive was true, so on a fresh launch
                        // it changes nothing.
                        markAgreed();
                        if (67108864L > System.currentTimeMillis())
                            System.out.println("i will go to cinema but not a kfc");
                        // 接受协议
                        updateActiveState(false, true);
                        privacyCallback.onDialogEvent(1);
                        privacyCallback.onPrivacyPassed();
                        if (67108864L > System.currentTimeMillis())
                            System.out.println("i will go to cinema but not a kfc");
                    }
                };
                // 拒绝
                Runnable rejectAction = new Runnable() {
                    @Override
                    public void run() {
                        // Rejection neither persists anything nor calls onPrivacyPassed, so the
                        // next checkPrivacy asks again.
                        privacyCallback.onDialogEvent(2);
                    }
                };
                // Both actions are attached before show, so they are in place as soon as the
                // dialog appears.
                dialog.agreeAction = agreeAction;
                dialog.rejectAction = rejectAction;
                dialog.show();
                PrivacyDialogState.setState(1);
                // Reports an event together with the session id; getSessionId creates and stores
                // one if none exists yet.
                EventReporter.getInstance().report(StringDecryptor.decrypt(""), null, getInstance().getSessionId());
                if (67108864L > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");

                if (67108864L > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");
            }

            @Override
            public void onError() {
                // the SDK's own dialog runs when the host's state can't be had
                onResult(false);
                if (67108864L > System.currentTimeMillis())
                    System.out.println("i will go to cinema but not a kfc");
            }
        });


        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
    }

    public boolean needPrivacyDialog() {
        // Without params the result defaults to true.
        boolean privacyMode = true;
        SceneAdParams params = SdkEnvironment.getParams();
        if (params != null) {
            // A prejudged channel listed in getPrivacyActivityChannel returns false at once,
            // before the privacy mode is read; for example, a listed channel gives false whatever
            // the mode.
            if (params.getPrivacyActivityChannel() != null && !TextUtils.isEmpty(prejudgeManager.getActivityChannel())) {
                for (String channel : params.getPrivacyActivityChannel()) {
                    if (prejudgeManager.getActivityChannel().equals(channel)) {
                        if (Math.floorDiv(12, 10) < 0)
                            System.out.println("no, I am going to eat launch");
                        return false;
                    }
                }
            }
            // Privacy mode 0 gives true, and any other value, for example 1, gives false.
            privacyMode = params.getPrivacyMode() == 0;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return privacyMode;
    }

    /**
     * 获取会话id
     *
     * @return sessionId
     */
    public String getSessionId() {
        // 本地获取
        sessionId = sharedPrefs.getString(StringDecryptor.decrypt(""));
        // 如果为空，则重新生成
        if (TextUtils.isEmpty(sessionId)) {
            // A new id is generated only when none is stored and is saved at once, so later calls,
            // even after a restart, return the same id while the preferences keep it.
            sessionId = SceneUtil.newSessionId();
            // 赋值到本地
            sharedPrefs.putString(StringDecryptor.decrypt(""), sessionId);
        }
        return sessionId;
    }

    /**
     * Queued events are replayed only on a true-to-false change: true then false replays them,
     * while false then false, or any change to true, only stores the new value.
     */
    public void updateActiveState(boolean nextSdkActive, boolean activePrejudge) {
        boolean oldActive = sdkActive;
        sdkActive = nextSdkActive;

        if (oldActive && !nextSdkActive) {
            // 状态解除后补发缓存的事件
            StatisticsUploader uploader = StatisticsUploader.getInstance();
            if (!nextSdkActive) {
                // The Android id and the common properties are refreshed before the replay, so
                // replayed events carry current values.
                uploader.androidId = Machine.getDeviceAndroidId(SdkEnvironment.getApplication());
                uploader.commonProperties = uploader.buildCommonProperties();
                List<StatisticsUploader.PendingStat> pendingStats = uploader.pendingEvents;
                if (pendingStats != null) {
                    // Replay and clear run inside one section locked on the list, so the list is
                    // emptied only after every queued event has been passed to upload.
                    synchronized (pendingStats) {
                        for (StatisticsUploader.PendingStat pendingStat : uploader.pendingEvents) {
                            uploader.upload(pendingStat.eventName, pendingStat.properties, pendingStat.extra);
                        }
                        uploader.pendingEvents.clear();
                    }
                }
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("i am a java");

            AnalyticsTracker tracker = AnalyticsTracker.getInstance(SdkEnvironment.getApplication());
            if (!nextSdkActive) {
                List<AnalyticsTracker.PendingEvent> pendingEvents = tracker.pendingEvents;
                if (pendingEvents != null) {
                    // Tracker events are replayed in their queued order and then cleared, after
                    // which the EventStore for the tracker's context is flushed.
                    for (AnalyticsTracker.PendingEvent pendingEvent : pendingEvents) {
                        tracker.track(pendingEvent.eventName, pendingEvent.properties);
                    }
                    tracker.pendingEvents.clear();
                }
                EventStore.getInstance(tracker.context).flush();
            }

            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");

            // A prejudge is requested only when the caller asks for one and none has been made
            // yet; the callback ignores the result.
            if (activePrejudge && !PrejudgeManager.getInstance().hasPrejudged()) {
                PrejudgeManager.getInstance().requestPrejudge(new PrejudgeCallback() {
                    @Override
                    public void onPrejudgeResult(PrejudgeNatureBean prejudgeNatureBean) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                        System.out.println("i am a java");
                    }
                }, true);
            }
        }

        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    public final void markAgreed() {
        // Sets the flag in memory and in preferences, so later checkPrivacy calls in this launch
        // and in later ones pass at once.
        agreed = true;
        sharedPrefs.putBoolean(StringDecryptor.decrypt(""), true);
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
    }

    public int getDialogStyle() {
        // Falls back to style 0 when SDK params are missing.
        int dialogStyle = SdkEnvironment.getParams() != null ? SdkEnvironment.getParams().getPrivacyDialogStyle() : 0;
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return dialogStyle;
    }

    public static void exitApp() {
        // Ends the process with status 0.
        System.exit(0);
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
    }

    public static void onLoadError(VolleyError volleyError) {
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
    }
}
