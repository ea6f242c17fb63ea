// Stands in for the account SDK's user-query answer handler.
package unnamed;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

import org.json.JSONObject;

public class WxUserInfoSuccessListener implements Response.Listener<JSONObject> {
    private final Response.Listener<WxUserLoginResult> listener;

    public WxUserInfoSuccessListener(Response.Listener<WxUserLoginResult> listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (listener != null) listener.onResponse(new Gson().fromJson(response.toString(), WxUserLoginResult.class));
    }
}
