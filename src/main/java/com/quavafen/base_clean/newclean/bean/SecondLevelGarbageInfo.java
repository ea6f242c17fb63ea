/*
 * A mutable row under a top-level entry: file count, byte size, catalog, checked flag and type can
 * be read and written, while the name and package name can only be set. No link to a parent entry
 * is held, so changes here do not reach one.
 */
package com.quavafen.base_clean.newclean.bean;

/** One garbage folder or app cache inside an entry: how many files, how many bytes, checked or not. */
public class SecondLevelGarbageInfo {
    private int filesCount;
    private long garbageSize;
    private String filecatalog;
    private String garbageName;
    private String packageName;
    /**
     * Defaults to false, so a new row starts unchecked.
     */
    private boolean checked;
    private GarbageType garbageType;

    public int getFilesCount() { return filesCount; }
    public void setFilesCount(int filesCount) { this.filesCount = filesCount; }
    public long getGarbageSize() { return garbageSize; }
    public void setGarbageSize(long garbageSize) { this.garbageSize = garbageSize; }
    public String getFilecatalog() { return filecatalog; }
    public void setFilecatalog(String filecatalog) { this.filecatalog = filecatalog; }
    public void setGarbageName(String garbageName) { this.garbageName = garbageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
    public GarbageType getGarbageType() { return garbageType; }
    public void setGarbageType(GarbageType garbageType) { this.garbageType = garbageType; }
}
