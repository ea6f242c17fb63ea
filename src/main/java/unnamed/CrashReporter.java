/*
 * As an uncaught-exception handler, it writes each crash's stack trace to a file in the app's
 * files directory. The file also holds the package name, the Android release, the device model and
 * the thread name. The crash is then passed on to defaultHandler. ReportSender later reads the
 * files that ReportFileFilter accepts, logs each one and deletes it. context must be set before
 * any crash arrives, because both paths use it directly.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.xmiles.tool.statistics.internal.crashreport.ReportingInteractionMode;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/** The app's uncaught-exception handler: saves a report file, then hands the crash on to the handler before it. */
public class CrashReporter implements Thread.UncaughtExceptionHandler {
    /** Reports that may be sent; one that waits for the user's consent (notification mode) has no prefix. */
    public static final String REPORT_FILE_PREFIX = "approved-";
    public static final String REPORT_FILE_SUFFIX = ".stacktrace";
    public static final String EXTRA_REPORT_FILE = "report_file";
    public static final String LOG_TAG = "CrashReporter";
    /**
     * Created at class load, so getInstance needs no locking.
     */
    private static final CrashReporter instance = new CrashReporter();

    /**
     * SILENT by default, which gives new reports the approved prefix.
     */
    public ReportingInteractionMode reportingMode = ReportingInteractionMode.SILENT;
    public Bundle resources = new Bundle();
    public Thread.UncaughtExceptionHandler defaultHandler;
    public Context context;

    public static CrashReporter getInstance() {
        return instance;
    }

    public void uninstall() {
        // Restores the previous handler only while this one is still installed, so a handler set
        // up later is not overwritten.
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter trace = new StringWriter();
        ex.printStackTrace(new PrintWriter(trace));
        // In silent mode, a crash at millis 1234 is saved as approved-1234.stacktrace;
        // notification mode drops the prefix.
        String name = (reportingMode == ReportingInteractionMode.NOTIFICATION ? "" : REPORT_FILE_PREFIX)
                + System.currentTimeMillis() + REPORT_FILE_SUFFIX;
        // A write failure is only logged, and the crash still reaches the previous handler below.
        try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), name))) {
            writer.write("package: " + context.getPackageName() + "\nandroid: " + Build.VERSION.RELEASE + " "
                    + Build.MODEL + "\nthread: " + thread.getName() + "\n" + trace);
        } catch (IOException e) {
            Log.e(LOG_TAG, "can't save the crash report", e);
        }
        // Skipping itself avoids endless recursion if this reporter was recorded as its own
        // predecessor.
        if (defaultHandler != null && defaultHandler != this) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    /** Sends the saved reports (to the log: there is no report server here) and deletes them. */
    public class ReportSender extends Thread {
        @Override
        public void run() {
            // ReportFileFilter picks the files, given this reporter. null means the directory
            // could not be listed.
            File[] reports = context.getFilesDir().listFiles(new ReportFileFilter(CrashReporter.this));
            if (reports == null) return;
            for (File report : reports) {
                // The buffer is sized from the file length, so readFully takes the whole report.
                byte[] data = new byte[(int) report.length()];
                try (DataInputStream in = new DataInputStream(new FileInputStream(report))) {
                    in.readFully(data);
                    ReportLog.info(LOG_TAG, "crash report " + report.getName() + "\n" + new String(data, "UTF-8"));
                    // Deleted only after a full read and log. A failed read keeps the file for the
                    // next run.
                    report.delete();
                } catch (IOException e) {
                    Log.e(LOG_TAG, "can't send " + report.getName(), e);
                }
            }
        }
    }
}
