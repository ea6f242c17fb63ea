// Stands in for the account SDK's user-info answer handler (no caller listener: the bus tells).
package unnamed;

import com.android.volley.Response;
import com.xm.ark.base.common.account.UserEvent;

import org.json.JSONObject;

public class UserInfoSuccessHandler implements Response.Listener<JSONObject> {
    private final UserNetManager manager;

    public UserInfoSuccessHandler(UserNetManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(JSONObject response) {
        manager.updateUserInfo(response, UserEvent.USER_INFO_DONE);
    }
}
