/*
 * Plain fields for one APK: path, size in bytes and as text, modification time, label and package
 * info. It computes nothing.
 */
package unnamed;

import android.content.pm.PackageInfo;

/** An APK file found on storage. */
public class ApkInfo {
    public String path;
    public long fileSize;
    public String sizeText;
    public String sizeTextScaled;
    public long lastModified;
    public String appName;
    public PackageInfo packageInfo;
}
