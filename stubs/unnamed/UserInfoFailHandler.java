// Stands in for the account SDK's user-info failure handler (no caller listener: the bus tells).
package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.account.UserEvent;

public class UserInfoFailHandler implements Response.ErrorListener {
    public static final UserInfoFailHandler instance = new UserInfoFailHandler();

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w("UserNetManager", "user info failed: " + error.getMessage());
        EventBusProvider.getDefault().post(new UserEvent(UserEvent.USER_INFO_FAIL));
    }
}
