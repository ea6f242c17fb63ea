/*
 * Holds one installed app's row. Setters fill the id, label, white-list flag with its change time,
 * the system flag and the notification-listen flag. The only reader derives the package name from
 * the stored PackageInfo.
 */
package com.lorvaria.base.bean.appinfo;

import android.content.pm.PackageInfo;

/** An installed app as the app lists it, with its white-list state. */
public class AppInfoBean {
    private long id;
    private String appName;
    private boolean inWhiteList;
    private long inWhiteListUpdateTime;
    private boolean systemApp;
    private boolean needListenNotification;
    private PackageInfo packageInfo;

    public void setId(long id) {
        this.id = id;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setInWhiteList(boolean inWhiteList) {
        this.inWhiteList = inWhiteList;
    }

    public void setInWhiteListUpdateTime(long time) {
        this.inWhiteListUpdateTime = time;
    }

    public void setSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
    }

    public void setNeedListenNotification(boolean need) {
        this.needListenNotification = need;
    }

    public void setPackageInfo(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    public String getPackageName() {
        // Returns null until setPackageInfo has been given a non-null PackageInfo.
        return packageInfo == null ? null : packageInfo.packageName;
    }
}
