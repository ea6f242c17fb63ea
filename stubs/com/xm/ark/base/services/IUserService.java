// Stands in for the account SDK's user-service interface.
package com.xm.ark.base.services;

import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.wx.WxBindResult;
import com.xm.ark.base.wx.WxUserInfo;

import org.json.JSONObject;

public interface IUserService {
    void bindWeChat(String tel, String vaCode, String aid, String uuid);

    void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener);

    void bindUuidFormAid(String aid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    void updateUserCdid(String userCdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    void queryUserInfo(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener);

    void saveAliInfoToAccount(String aliUserId);

    void bindWeChatInfoToAccount(WxUserInfo result, Response.Listener<WxBindResult> listener);

    void saveUserSecondAttributionTime(long attributionTime);

    boolean hasBindWxInfo();

    boolean hasBindIntegralWallInfo();

    boolean hasBindAliInfo();

    WxUserLoginResult getWxUserInfo();

    long getUserInfoCTime();

    long getUserAttributionTime();

    void addCoin(int coin, int extraCoin, String orderNo, IAddCoinCallback callback);

    void subtractCoin(int coin, int extraCoin, String orderNo);

    void getUserInfoFromNet(ICommonRequestListener<UserInfoBean> listener);

    void bindWeChatInfoToAccount(WxLoginResult result, Response.Listener<WxUserLoginResult> listener,
                                 Response.ErrorListener errorListener);

    interface IAddCoinCallback {
        void onFail(String message);
    }
}
