// Stands in for the account SDK's subtract-coin answer handler.
package unnamed;

import com.android.volley.Response;
import com.xm.ark.base.common.account.UserEvent;

import org.json.JSONObject;

public class SubtractSuccessListener implements Response.Listener<JSONObject> {
    private final UserNetManager manager;

    public SubtractSuccessListener(UserNetManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(JSONObject response) {
        manager.updateUserInfo(response, UserEvent.SUBTRACT_DONE);
    }
}
