/*
 * A setter-only holder for one app's boost row: its label, a pid, its PackageInfo and its
 * ProcessInfo list.
 */
package com.lorvaria.cleaner.module.home.boost.data;

import android.content.pm.PackageInfo;

import java.util.ArrayList;

import unnamed.ProcessInfo;

/** An app the boost screen can stop, with the memory its processes hold. */
public class BoostAppInfo {
    /**
     * This field has no setter: it stays 0 until a caller assigns it directly.
     */
    public long memorySize;
    private String appName;
    private int pid;
    private PackageInfo packageInfo;
    private ArrayList<ProcessInfo> processInfoList;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPackageInfo(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    public void setProcessInfoList(ArrayList<ProcessInfo> processInfoList) {
        this.processInfoList = processInfoList;
    }
}
