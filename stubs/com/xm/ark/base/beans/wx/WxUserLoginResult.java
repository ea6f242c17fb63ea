// Stands in for the account SDK's signed-in user info (read from the account server's answer through Gson).
package com.xm.ark.base.beans.wx;

public class WxUserLoginResult {
    private String aliUserId;
    private boolean bindAliFlag;
    private boolean bindWxFlag;
    private long ctime;

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public boolean isBindWxFlag() {
        return bindWxFlag;
    }

    public long getCtime() {
        return ctime;
    }
}
