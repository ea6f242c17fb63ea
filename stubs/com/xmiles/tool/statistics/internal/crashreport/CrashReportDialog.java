// Stands in for the statistics module's crash-report dialog: asks whether to send the report named in the intent.
package com.xmiles.tool.statistics.internal.crashreport;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.os.Bundle;

import com.xmiles.tool.statistics.R;

import java.io.File;

import unnamed.CrashReporter;

public class CrashReportDialog extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(1008);
        File report = new File(getFilesDir(), String.valueOf(getIntent().getStringExtra(CrashReporter.EXTRA_REPORT_FILE)));
        new AlertDialog.Builder(this)
                .setTitle(R.string.crash_dialog_title)
                .setMessage(R.string.crash_dialog_text)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (report.renameTo(new File(getFilesDir(), CrashReporter.REPORT_FILE_PREFIX + report.getName()))) {
                        CrashReporter reporter = CrashReporter.getInstance();
                        reporter.context = getApplicationContext();
                        reporter.new ReportSender().start();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> report.delete())
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
