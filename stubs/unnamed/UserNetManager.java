// Stands in for the account SDK's coin-account manager (its requests go to the stand-in account server).
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.common.account.UserInfoBean;

import org.json.JSONObject;

public class UserNetManager {
    private static volatile UserNetManager instance;

    public final WxNetController netController = new WxNetController();
    public volatile UserInfoBean userInfo;

    public static UserNetManager getInstance(Application application) {
        if (instance == null) {
            synchronized (UserNetManager.class) {
                if (instance == null) instance = new UserNetManager();
            }
        }
        return instance;
    }

    /** Takes the server's coin-account answer as the current user info and tells the bus. */
    public UserInfoBean updateUserInfo(JSONObject response, int event) {
        userInfo = new Gson().fromJson(response.toString(), UserInfoBean.class);
        EventBusProvider.getDefault().post(new UserEvent(event, userInfo));
        return userInfo;
    }

    public void sendAddCoin(AddCoinErrorCallback callback, JSONObject response) {
        if (response == null || response.has("error")) {
            EventBusProvider.getDefault().post(new UserEvent(UserEvent.ADD_COIN_FAIL));
            callback.onError(response == null ? "empty answer" : response.optString("error"));
        } else {
            updateUserInfo(response, UserEvent.ADD_COIN_DONE);
        }
    }
}
