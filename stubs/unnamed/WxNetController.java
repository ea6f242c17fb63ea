// Stands in for the account SDK's WeChat/user controller (its requests go to the stand-in account server).
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

import java.util.HashMap;

public class WxNetController extends BaseNetController {
    public static final String QUERY_USER_INFO_PATH = "user/query";
    public static final String LOGIN_PATH = "user/login";
    public static final String BIND_UUID_PATH = "user/bind-uuid";
    public static final String BIND_WX_INFO_PATH = "user/bind-wx-info";

    public String getNewUrl(String path) {
        return getUrl("v2/" + path);
    }

    public void bindWx(String tel, String vaCode, String aid, String uuid, Response.Listener<JSONObject> listener,
                       Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tel", tel);
        params.put("vaCode", vaCode);
        params.put("aid", aid);
        params.put("uuid", uuid);
        send("user/bind-wx", params, Request.Method.POST, listener, errorListener);
    }

    public void updateCdid(HashMap<String, String> params, Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener) {
        send("user/cdid", params, Request.Method.PUT, listener, errorListener);
    }

    public void requestUserInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        send("coin/user-info", null, Request.Method.GET, listener, errorListener);
    }

    private void send(String path, HashMap<String, String> params, int method, Response.Listener<JSONObject> listener,
                      Response.ErrorListener errorListener) {
        requestBuilder().Url(getNewUrl(path)).Json(params == null ? null : new JSONObject(params))
                .Success(listener).Fail(errorListener).Method(method).build().request();
    }
}
