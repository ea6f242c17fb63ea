/*
 * Accepts any name ending in CrashReporter.REPORT_FILE_SUFFIX, whatever the directory.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/** The crash reports among the app's files. */
public class ReportFileFilter implements FilenameFilter {
    public ReportFileFilter(CrashReporter reporter) {
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(CrashReporter.REPORT_FILE_SUFFIX);
    }
}
