// Stands in for the account SDK's WeChat binding of the integral wall, over the stand-in account server.
package com.xm.ark.base.wx;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

public class WxBindManager {
    private static final WxBindManager instance = new WxBindManager();
    private final BaseNetController netController = new BaseNetController();
    private volatile boolean wxBind;

    public static WxBindManager getInstance() {
        return instance;
    }

    public boolean isWxBind() {
        return wxBind;
    }

    public void bindWeChatInfoToAccount(WxUserInfo userInfo, Response.Listener<WxBindResult> listener) {
        Gson gson = new Gson();
        try {
            netController.requestBuilder()
                    .Url(netController.getUrl("wx/bind"))
                    .Json(new JSONObject(gson.toJson(userInfo)))
                    .Success(response -> {
                        wxBind = true;
                        if (listener != null) listener.onResponse(gson.fromJson(response.toString(), WxBindResult.class));
                    })
                    .Fail(error -> Log.w("WxBindManager", "bind failed: " + error.getMessage()))
                    .Method(Request.Method.POST)
                    .build().request();
        } catch (JSONException e) {
            Log.w("WxBindManager", e);
        }
    }
}
