/*
 * Implements the user-account service by delegating to a UserBindManager built in init and to a
 * UserNetManager singleton fetched on each call. WeChat binding, ad-head login, uuid binding, cdid
 * updates and user-info queries go through the manager's WxNetController, and their results land
 * in listeners the caller supplies. The binding flags, cached login result and timestamps that the
 * getters return are fields on that same manager. Coin credits and debits post a UserEvent and
 * then send a JSON request through the UserNetManager's BaseNetController. Every method that reads
 * mWxBindManager needs init to have run first, or it throws NullPointerException.
 */
package com.xm.ark.common;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.wx.WxBindManager;
import com.xm.ark.base.wx.WxBindResult;
import com.xm.ark.base.wx.WxUserInfo;
import com.xm.ark.coin.controller.UserBindManager;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

import unnamed.AddCoinFailListener;
import unnamed.AddCoinErrorCallback;
import unnamed.EventBusProvider;
import unnamed.StringDecryptor;
import unnamed.UserNetManager;
import unnamed.UserInfoSuccessListener;
import unnamed.UserInfoErrorListener;
import unnamed.UserInfoSuccessHandler;
import unnamed.UserInfoFailHandler;
import unnamed.WxNetController;
import unnamed.WxBindCallback;
import unnamed.WxUserInfoSuccessListener;
import unnamed.WxUserInfoErrorListener;
import unnamed.SubtractFailListener;
import unnamed.SubtractSuccessListener;
import unnamed.CompareUtils;

@Keep
public class UserService extends BaseModuleService implements IUserService {
    /**
     * Created once in init and shared by most methods: it owns the WeChat network controller, the
     * cached login result, the isBindWx and isBindAli flags, and the userInfoCTime and
     * userAttributionTime values the getters return.
     */
    private UserBindManager mWxBindManager;

    @Override
    public void init(Application application) {
        super.init(application);
        // Building the manager here is what makes the other methods usable; any call that reaches
        // mWxBindManager before this line runs dereferences null.
        mWxBindManager = new UserBindManager(application);
    }


    @Override
    public void bindWeChat(String tel, String vaCode, String aid, String uuid) {
        UserBindManager mWxBindManager = this.mWxBindManager;
        // When the manager already reports a WeChat binding, no request is sent and neither
        // callback is invoked.
        if (mWxBindManager.isBindWx) {
            if (CompareUtils.compare("", "")
                    < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        } else {
            // Otherwise the bind request carries all four arguments; WxBindCallback is given the
            // manager, and failures are routed to UserBindManager::onBindWxFail.
            mWxBindManager.wxController.bindWx(tel, vaCode, aid, uuid, new WxBindCallback(mWxBindManager), UserBindManager::onBindWxFail);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void loginByAdHead(Response.Listener<WxUserLoginResult> loginSuccessListener, Response.ErrorListener errorListener) {
        // Fully delegated: both listeners pass through unchanged, so the caller hears the result
        // straight from the manager's request.
        mWxBindManager.loginByAdHead(loginSuccessListener, errorListener);
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void bindUuidFormAid(String aid, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        // The aid and both listeners go to the manager's bindUuid; nothing in this class changes.
        mWxBindManager.bindUuid(aid, successListener, errorListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void updateUserCdid(String userCdid, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        // Without a cached login result there is no account to update, so the error listener is
        // called synchronously with a VolleyError and no request is sent.
        if (mWxBindManager.wxUserInfo == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecryptor.decrypt("")));
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        } else {
            // The body is a one-entry map whose key comes from StringDecryptor and whose value is
            // the caller's cdid, sent through updateCdid with the caller's listeners.
            HashMap<String, String> params = new HashMap<>();
            params.put(StringDecryptor.decrypt(""), userCdid);
            mWxBindManager.wxController.updateCdid(params, successListener, errorListener);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void queryUserInfo(Response.Listener<WxUserLoginResult> successListener, Response.ErrorListener errorListener) {
        WxNetController wxController = mWxBindManager.wxController;
        WxUserInfoSuccessListener successResListener = new WxUserInfoSuccessListener(successListener);
        // The error wrapper receives the success listener as well as errorListener, not
        // errorListener alone.
        WxUserInfoErrorListener errResListener = new WxUserInfoErrorListener(successListener, errorListener);
        // A POST with a null JSON body to the query-user-info path, resolved by the controller's
        // getNewUrl.
        wxController.requestBuilder()
                .Url(wxController.getNewUrl(WxNetController.QUERY_USER_INFO_PATH))
                .Json(null)
                .Success(successResListener)
                .Fail(errResListener)
                .Method(Request.Method.POST)
                .build().request();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void saveAliInfoToAccount(String aliUserId) {
        UserBindManager mWxBindManager = this.mWxBindManager;
        // requireNonNull makes a call made before init fail here with NullPointerException.
        Objects.requireNonNull(mWxBindManager);
        WxUserLoginResult wxUserInfo;
        // Only a non-empty id with an existing login result is recorded; a null or empty id, or no
        // login result, is ignored. The id, the result's bind flag and the manager's isBindAli
        // flag change together, so hasBindAliInfo and getWxUserInfo agree. Nothing is persisted
        // here.
        if (!TextUtils.isEmpty(aliUserId) && (wxUserInfo = mWxBindManager.wxUserInfo) != null) {
            wxUserInfo.setAliUserId(aliUserId);
            mWxBindManager.wxUserInfo.setBindAliFlag(true);
            mWxBindManager.isBindAli = true;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void bindWeChatInfoToAccount(WxUserInfo result, Response.Listener<WxBindResult> successListener) {
        // This overload never reads mWxBindManager; it goes to the WxBindManager singleton and
        // gives the caller only a success listener.
        WxBindManager.getInstance().bindWeChatInfoToAccount(result, successListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void saveUserSecondAttributionTime(long attributionTime) {
        UserBindManager mWxBindManager = this.mWxBindManager;
        Objects.requireNonNull(mWxBindManager);
        // Zero means no attribution time, so the stored value is left as it was; any other value,
        // negative included, replaces it.
        if (attributionTime == 0L) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            // The field is set first because the encode below reads it back from the manager;
            // getUserAttributionTime returns this field.
            mWxBindManager.userAttributionTime = attributionTime;
            // persist the attribution time
            MMKVUtils.mmkvWithID(UserBindManager.MMKV_ID).encode(UserBindManager.KEY_ATTRIBUTION_TIME, mWxBindManager.userAttributionTime);
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public boolean hasBindWxInfo() {
        // Reads the manager's in-memory flag; this class itself never sets isBindWx.
        boolean isBind = mWxBindManager.isBindWx;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return isBind;
    }

    @Override
    public boolean hasBindIntegralWallInfo() {
        // Unlike hasBindWxInfo, this asks the WxBindManager singleton instead of the
        // UserBindManager field, so the two answers come from different objects.
        boolean isBind = WxBindManager.getInstance().isWxBind();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return isBind;
    }

    @Override
    public boolean hasBindAliInfo() {
        // saveAliInfoToAccount is the only code here that sets this flag, and it only ever sets it
        // to true.
        boolean isBindAli = mWxBindManager.isBindAli;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return isBindAli;
    }

    @Override
    public WxUserLoginResult getWxUserInfo() {
        // Returns the manager's cached object itself, which may be null; updateUserCdid and
        // saveAliInfoToAccount treat null as no account.
        WxUserLoginResult wxUserLoginResult = mWxBindManager.wxUserInfo;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return wxUserLoginResult;
    }

    @Override
    public long getUserInfoCTime() {
        // The creation time held by the manager, also used as the fallback by
        // getUserAttributionTime.
        long time = mWxBindManager.userInfoCTime;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return time;
    }

    @Override
    public long getUserAttributionTime() {
        UserBindManager mWxBindManager = this.mWxBindManager;
        long time = mWxBindManager.userAttributionTime;
        // A positive attribution time wins; zero or a negative value falls back to the creation
        // time. Example: attribution 0 and creation 1700 return 1700, while attribution 1800
        // returns 1800 whatever the creation time.
        if (time > 0) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        } else {
            // fall back to the user info creation time
            time = mWxBindManager.userInfoCTime;
            for (int i = 0; i < 10; i++) {
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return time;
    }

    @Override
    public void addCoin(int coin, int extraCoin, String orderNo, IUserService.IAddCoinCallback addCoinCallback) {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        // The network manager singleton is looked up from the inherited mApplication on each call.
        UserNetManager userNetManager = UserNetManager.getInstance(mApplication);
        Objects.requireNonNull(userNetManager);

        // The caller's callback is reached only through this onError; a null addCoinCallback means
        // failures are dropped.
        AddCoinErrorCallback addCoinErrorCallback = new AddCoinErrorCallback() {
            @Override
            public void onError(String errorMsg) {
                if (addCoinCallback != null) {
                    addCoinCallback.onFail(errorMsg);
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        };

        // The event with code 11 is posted before the request is built, so subscribers see the
        // attempt whatever its outcome.
        EventBusProvider.getDefault().post(new UserEvent(11));
        BaseNetController baseNetController = userNetManager.netController;
        Objects.requireNonNull(baseNetController);
        // A successful HTTP response goes to sendAddCoin along with the error callback, and
        // transport failures go to AddCoinFailListener wrapping the same callback, so both paths
        // share one route to onFail.
        Response.Listener<JSONObject> successAdListener = response -> userNetManager.sendAddCoin(addCoinErrorCallback, response);
        AddCoinFailListener failListener = new AddCoinFailListener(addCoinErrorCallback);
        String url = baseNetController.getUrl(StringDecryptor.decrypt(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecryptor.decrypt(""), coin);
            // The extra amount is sent only when positive; 0 or a negative value leaves the field
            // out, whereas subtractCoin always sends it.
            if (extraCoin > 0) {
                jsonObject.put(StringDecryptor.decrypt(""), extraCoin);
            }
            // A null orderNo leaves this key out, because JSONObject.put with a null value removes
            // the mapping.
            jsonObject.put(StringDecryptor.decrypt(""), orderNo);
            baseNetController.requestBuilder()
                    .Url(url).Json(jsonObject)
                    .Success(successAdListener).Fail(failListener).Method(Request.Method.POST)
                    .build().request();
        } catch (Exception e) {
            // Any exception while building or sending is printed and swallowed; addCoinCallback is
            // not notified in that case.
            e.printStackTrace();
        }
        for (int i = 0; i < 10; i++) {
        }
        for (int i = 0; i < 10; i++) {
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void subtractCoin(int coin, int extraCoin, String orderNo) {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        UserNetManager userNetManager = UserNetManager.getInstance(mApplication);
        Objects.requireNonNull(userNetManager);
        // Code 21 is posted before the request, in the same order as addCoin.
        EventBusProvider.getDefault().post(new UserEvent(21));
        BaseNetController baseNetController = userNetManager.netController;
        Objects.requireNonNull(baseNetController);
        // This method takes no callback, so results go to listeners tied to the network manager;
        // the failure side uses the shared SubtractFailListener instance.
        SubtractSuccessListener successAdListener = new SubtractSuccessListener(userNetManager);
        SubtractFailListener failListener = SubtractFailListener.instance;
        String url = baseNetController.getUrl(StringDecryptor.decrypt(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecryptor.decrypt(""), coin);
            // extraCoin is always sent here, even when zero or negative.
            jsonObject.put(StringDecryptor.decrypt(""), extraCoin);
            jsonObject.put(StringDecryptor.decrypt(""), orderNo);
            // Debits use PUT, while credits in addCoin use POST.
            baseNetController.requestBuilder()
                    .Url(url).Json(jsonObject)
                    .Success(successAdListener).Fail(failListener).Method(Request.Method.PUT)
                    .build().request();
        } catch (Exception e) {
            // Exceptions are printed and dropped, and with no callback the caller cannot learn of
            // them.
            e.printStackTrace();
        }
        for (int i = 0; i < 10; i++) {
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void getUserInfoFromNet(ICommonRequestListener<UserInfoBean> listener) {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        // With no listener, the network manager's own handlers take the response and an event with
        // code 1 is posted first. With a listener, no event is posted and both outcomes go to
        // wrappers around the caller's listener.
        if (listener == null) {
            UserNetManager userNetManager = UserNetManager.getInstance(mApplication);
            Objects.requireNonNull(userNetManager);
            EventBusProvider.getDefault().post(new UserEvent(1));
            userNetManager.netController.requestUserInfo(new UserInfoSuccessHandler(userNetManager), UserInfoFailHandler.instance);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            UserNetManager userNetManager = UserNetManager.getInstance(mApplication);
            userNetManager.netController.requestUserInfo(new UserInfoSuccessListener(userNetManager, listener), new UserInfoErrorListener(listener));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void bindWeChatInfoToAccount(WxLoginResult result, Response.Listener<WxUserLoginResult> successListener, Response.ErrorListener errorListener) {
        // Unlike the WxUserInfo overload, this one goes through mWxBindManager and reports both
        // success and failure to the caller.
        mWxBindManager.bindWeChatInfo(result, successListener, errorListener);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
