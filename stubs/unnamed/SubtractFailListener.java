// Stands in for the account SDK's subtract-coin failure handler.
package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.account.UserEvent;

public class SubtractFailListener implements Response.ErrorListener {
    public static final SubtractFailListener instance = new SubtractFailListener();

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w("UserNetManager", "subtract coin failed: " + error.getMessage());
        EventBusProvider.getDefault().post(new UserEvent(UserEvent.SUBTRACT_FAIL));
    }
}
