// Stands in for the account SDK's sign-in and binding state, over the stand-in account server.
package com.xm.ark.coin.controller;

import android.app.Application;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.utils.MMKVUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.WxNetController;

public class UserBindManager {
    public static final String MMKV_ID = "user_bind";
    public static final String KEY_ATTRIBUTION_TIME = "attribution_time";

    public boolean isBindWx;
    public boolean isBindAli;
    public WxNetController wxController = new WxNetController();
    public WxUserLoginResult wxUserInfo;
    public long userAttributionTime;
    public long userInfoCTime;

    public UserBindManager(Application application) {
        userAttributionTime = MMKVUtils.mmkvWithID(MMKV_ID).decodeLong(KEY_ATTRIBUTION_TIME, 0L);
    }

    public static void onBindWxFail(VolleyError error) {
        Log.w("UserBindManager", "bind WeChat failed: " + error.getMessage());
    }

    /** Takes the server's user info as the signed-in user. */
    public WxUserLoginResult setUserInfo(JSONObject response) {
        wxUserInfo = new Gson().fromJson(response.toString(), WxUserLoginResult.class);
        isBindWx = wxUserInfo.isBindWxFlag();
        isBindAli = wxUserInfo.isBindAliFlag();
        userInfoCTime = wxUserInfo.getCtime();
        return wxUserInfo;
    }

    public void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        post(WxNetController.LOGIN_PATH, null, response -> {
            WxUserLoginResult result = setUserInfo(response);
            if (listener != null) listener.onResponse(result);
        }, errorListener);
    }

    public void bindUuid(String aid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        try {
            post(WxNetController.BIND_UUID_PATH, new JSONObject().put("aid", aid), listener, errorListener);
        } catch (JSONException e) {
            errorListener.onErrorResponse(new VolleyError(e));
        }
    }

    public void bindWeChatInfo(WxLoginResult result, Response.Listener<WxUserLoginResult> listener,
                               Response.ErrorListener errorListener) {
        try {
            post(WxNetController.BIND_WX_INFO_PATH, new JSONObject(new Gson().toJson(result)), response -> {
                WxUserLoginResult userInfo = setUserInfo(response);
                isBindWx = true;
                if (listener != null) listener.onResponse(userInfo);
            }, errorListener);
        } catch (JSONException e) {
            errorListener.onErrorResponse(new VolleyError(e));
        }
    }

    private void post(String path, JSONObject json, Response.Listener<JSONObject> listener,
                      Response.ErrorListener errorListener) {
        wxController.requestBuilder().Url(wxController.getNewUrl(path)).Json(json)
                .Success(listener).Fail(errorListener).Method(Request.Method.POST).build().request();
    }
}
