/*
 * A mutable top-level row of the clean list. Its type, total byte size, display name, description,
 * catalog and all-checked flag each have a getter and setter. Package name, version name, version
 * code and pid can only be set and are never read back here.
 */
package com.quavafen.base_clean.newclean.bean;

/** One cleanable entry (an app's garbage, an APK, a process): its size, labels and check state. */
public class OneLevelGarbageInfo {
    /**
     * This is only a flag: setting it changes no child's checked state, since no children are held
     * here.
     */
    private boolean allChecked;
    private GarbageType garbageType;
    /**
     * Callers set this; nothing here sums it from the entry's parts.
     */
    private long totalSize;
    private String appGarbageName;
    private String descp;
    private String garbageCatalog;
    private String appPackageName;
    private String versionName;
    private int versionCode;
    private int pid;

    public boolean isAllChecked() { return allChecked; }
    public void setAllChecked(boolean allChecked) { this.allChecked = allChecked; }
    public GarbageType getGarbageType() { return garbageType; }
    public void setGarbageType(GarbageType garbageType) { this.garbageType = garbageType; }
    public long getTotalSize() { return totalSize; }
    public void setTotalSize(long totalSize) { this.totalSize = totalSize; }
    public String getAppGarbageName() { return appGarbageName; }
    public void setAppGarbageName(String appGarbageName) { this.appGarbageName = appGarbageName; }
    public String getDescp() { return descp; }
    public void setDescp(String descp) { this.descp = descp; }
    public String getGarbageCatalog() { return garbageCatalog; }
    public void setGarbageCatalog(String garbageCatalog) { this.garbageCatalog = garbageCatalog; }
    public void setAppPackageName(String appPackageName) { this.appPackageName = appPackageName; }
    public void setVersionName(String versionName) { this.versionName = versionName; }
    public void setVersionCode(int versionCode) { this.versionCode = versionCode; }
    public void setPid(int pid) { this.pid = pid; }
}
