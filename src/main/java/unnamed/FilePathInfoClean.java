/*
 * Maps one row of an xUtils database table to fields for file path, app name, package name and
 * garbage type. It has getters, a single setter for the path, and a debug string.
 */
package unnamed;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * The table name must match the stored table exactly. onCreated is empty, so no extra SQL runs
 * after the table is created.
 */
@Table(name = "com_shyz_clean_entity_FilePathInfoClean", onCreated = "")
public class FilePathInfoClean {
    //存储文件地址信息
    @Column(name = "filePath")
    public String filePath;
    @Column(name = "appName")
    public String appName;
    @Column(name = "packageName")
    public String packageName;
    @Column(name = "garbagetype")
    public String garbagetype;

    public String getAppName() { return appName; }

    public String getPackageName() { return packageName; }

    public String getGarbagetype() { return garbagetype; }

    public String getFilePath() { return filePath; }

    public void setFilePath(String filePath) { this.filePath = filePath; }

    @Override
    public String toString() {
        // The printed id is always the literal 0 and garbageName is always null, since the class
        // has neither field. StringBuilderUtil receives the builder plus the path and the two
        // closing characters to finish the string.
        return StringBuilderUtil.appendAndToString(new StringBuilder()
            .append("FilePathInfoClean{id=").append(0)
            .append(", appName='").append(appName).append('\'')
            .append(", packageName='").append(packageName).append('\'')
            .append(", garbagetype='").append(garbagetype).append('\'')
            .append(", garbageName='").append((String) null).append('\'')
            .append(", filePath='"), filePath, '\'', '}'); }
}
