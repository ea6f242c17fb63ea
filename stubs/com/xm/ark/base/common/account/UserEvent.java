// Stands in for the account SDK's bus event about the coin account (what: 1x add coin, 2x subtract, x user info).
package com.xm.ark.base.common.account;

public class UserEvent {
    public static final int USER_INFO_DONE = 2, USER_INFO_FAIL = 3, ADD_COIN_DONE = 12, ADD_COIN_FAIL = 13,
            SUBTRACT_DONE = 22, SUBTRACT_FAIL = 23;

    public final int what;
    public final UserInfoBean data;

    public UserEvent(int what) {
        this(what, null);
    }

    public UserEvent(int what, UserInfoBean data) {
        this.what = what;
        this.data = data;
    }
}
