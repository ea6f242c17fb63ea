// Stands in for the account SDK's user-query failure handler: with no error listener the caller gets no user (null).
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

public class WxUserInfoErrorListener implements Response.ErrorListener {
    private final Response.Listener<WxUserLoginResult> listener;
    private final Response.ErrorListener errorListener;

    public WxUserInfoErrorListener(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (errorListener != null) errorListener.onErrorResponse(error);
        else if (listener != null) listener.onResponse(null);
    }
}
