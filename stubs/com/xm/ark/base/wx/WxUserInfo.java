// Stands in for the account SDK's WeChat user info (sent to the account server as it is, through Gson).
package com.xm.ark.base.wx;

public class WxUserInfo {
}
