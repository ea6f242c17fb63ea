/*
 * Holds a running process, its package and app name, and a memory size that is set and read
 * through accessors.
 */
package unnamed;

import android.content.pm.PackageInfo;

/** A running app process and the memory it holds. */
public class ProcessInfo {
    public int pid;
    public String appName;
    public boolean isSystemApp;
    public PackageInfo packageInfo;
    private long memorySize;

    public int getPid() {
        return pid;
    }

    public long getMemorySize() {
        return memorySize;
    }

    public void setMemorySize(long memorySize) {
        this.memorySize = memorySize;
    }
}
