// Stands in for the account SDK's add-coin request failure handler.
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.account.UserEvent;

public class AddCoinFailListener implements Response.ErrorListener {
    private final AddCoinErrorCallback callback;

    public AddCoinFailListener(AddCoinErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        EventBusProvider.getDefault().post(new UserEvent(UserEvent.ADD_COIN_FAIL));
        callback.onError(error.getMessage());
    }
}
