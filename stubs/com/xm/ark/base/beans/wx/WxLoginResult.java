// Stands in for the account SDK's WeChat login result (sent to the account server as it is, through Gson).
package com.xm.ark.base.beans.wx;

public class WxLoginResult {
}
