// Stands in for the account SDK's user-info failure handler for a caller's listener.
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;

public class UserInfoErrorListener implements Response.ErrorListener {
    private final ICommonRequestListener<UserInfoBean> listener;

    public UserInfoErrorListener(ICommonRequestListener<UserInfoBean> listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onFail(error.getMessage());
    }
}
