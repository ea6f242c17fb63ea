package unnamed;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "com_shyz_clean_entity_FilePathInfoClean", onCreated = "")
public class FilePathInfoClean {
    //存储文件地址信息
    @Column(name = "filePath")
    public String filePath;

    public String getAppName() { return null; }

    public String getFilePath() { return filePath; }

    public void setFilePath(String filePath) { this.filePath = filePath; }

    @Override
    public String toString() {
        return StringBuilderUtil.appendAndToString(new StringBuilder()
            .append("FilePathInfoClean{id=").append(0)
            .append(", appName='").append((String) null).append('\'')
            .append(", packageName='").append((String) null).append('\'')
            .append(", garbagetype='").append((String) null).append('\'')
            .append(", garbageName='").append((String) null).append('\'')
            .append(", filePath='"), filePath, '\'', '}'); }
}
