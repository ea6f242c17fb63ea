// Stands in for the account SDK's coin-account info (read from the account server's answer through Gson).
package com.xm.ark.base.common.account;

public class UserInfoBean {
}
