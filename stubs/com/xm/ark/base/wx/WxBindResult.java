// Stands in for the account SDK's WeChat bind result (read from the account server's answer through Gson).
package com.xm.ark.base.wx;

public class WxBindResult {
}
