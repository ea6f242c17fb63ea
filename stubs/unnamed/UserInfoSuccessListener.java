// Stands in for the account SDK's user-info answer handler for a caller's listener.
package unnamed;

import com.android.volley.Response;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;

import org.json.JSONObject;

public class UserInfoSuccessListener implements Response.Listener<JSONObject> {
    private final UserNetManager manager;
    private final ICommonRequestListener<UserInfoBean> listener;

    public UserInfoSuccessListener(UserNetManager manager, ICommonRequestListener<UserInfoBean> listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        listener.onSuccess(manager.updateUserInfo(response, UserEvent.USER_INFO_DONE));
    }
}
