// Stands in for the account SDK's WeChat-bind answer handler.
package unnamed;

import com.android.volley.Response;
import com.xm.ark.coin.controller.UserBindManager;

import org.json.JSONObject;

public class WxBindCallback implements Response.Listener<JSONObject> {
    private final UserBindManager manager;

    public WxBindCallback(UserBindManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(JSONObject response) {
        manager.setUserInfo(response);
        manager.isBindWx = true;
    }
}
