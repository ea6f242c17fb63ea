/*
 * Holds a process's id, uid and name. pid is public and also readable through getPid, uid can only
 * be set, and the name has both accessors.
 */
package unnamed;

/** A running process as the scanner lists it. */
public class ProcessEntry {
    public int pid;
    private int uid;
    private String processName;

    public int getPid() { return pid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getProcessName() { return processName; }
    public void setProcessName(String processName) { this.processName = processName; }
}
