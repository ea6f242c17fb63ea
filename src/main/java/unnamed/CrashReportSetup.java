/*
 * Installs a crash reporter as the default uncaught-exception handler and, while installing, looks
 * for report files left in the app's files directory by earlier runs. It also listens for a
 * shared-preference change on one key: it calls install when that key reads true and uninstalls
 * the reporter otherwise. The context and preferences fields must be set before either path runs,
 * because install and the listener dereference them. Depending on the reporting mode and the file
 * names, leftover reports are either sent by a background ReportSender thread or shown as a
 * notification that opens CrashReportDialog.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xmiles.tool.statistics.R;
import com.xmiles.tool.statistics.internal.crashreport.CrashReportDialog;
import com.xmiles.tool.statistics.internal.crashreport.ReportingInteractionMode;

import java.io.File;

public class CrashReportSetup implements SharedPreferences.OnSharedPreferenceChangeListener
{
	public Context context = null;
	public SharedPreferences preferences = null;

	public static final String packageKey = StringDecryptor.decrypt("");
	public static final String errorIconKey = StringDecryptor.decrypt("");
	public static final String tickerKey = StringDecryptor.decrypt("");
	public static final String titleKey = StringDecryptor.decrypt("");
	public static final String textKey = StringDecryptor.decrypt("");
	public static final String infoIconKey = StringDecryptor.decrypt("");
	public static final String dialogTitleKey = StringDecryptor.decrypt("");
	public static final String dialogTextKey = StringDecryptor.decrypt("");
	public static final String enabledPrefKey;

	/**
	 * enabledPrefKey is final with no initializer, so it must be assigned exactly once in this
	 * static block.
	 */
	static
	{
		StringDecryptor.decrypt("");
		StringDecryptor.decrypt("");
		StringDecryptor.decrypt("");
		enabledPrefKey = StringDecryptor.decrypt("");
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		if(enabledPrefKey.equals(key))
		{
			Boolean isEnabled = Boolean.valueOf(false);
			try
			{
				// A missing key yields the default true, so the reporter is installed unless the
				// preference was stored as false.
				isEnabled = Boolean.valueOf(preferences.getBoolean(enabledPrefKey, true));
			}
			catch(Exception e)
			{
				// stays disabled when the value can't be read
			}

			// Unboxes the Boolean. Each time the key flips back to true, install runs again and
			// registers the handler again.
			if(isEnabled)
			{
				install();
			}
			else
			{
				CrashReporter.getInstance().uninstall();
			}
		}
	}

	public final void install()
	{
		ReportLog.info(packageKey, StringDecryptor.decrypt("")+context.getPackageName()+StringDecryptor.decrypt(""));
		final CrashReporter crashReportingHandler = CrashReporter.getInstance();
		Uri.parse(StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt(""));
		// The mode is set to NOTIFICATION here, so within this method the check below sends
		// reports in the background only when every leftover file name starts with
		// REPORT_FILE_PREFIX. Otherwise it posts a notification.
		crashReportingHandler.reportingMode = ReportingInteractionMode.NOTIFICATION;

		Bundle notificationParams = new Bundle();
		notificationParams.putInt(errorIconKey, android.R.drawable.stat_notify_error);
		notificationParams.putInt(tickerKey, R.string.crash_notif_ticker_text);
		notificationParams.putInt(titleKey, R.string.crash_notif_title);
		notificationParams.putInt(textKey, R.string.crash_notif_text);
		notificationParams.putInt(infoIconKey, android.R.drawable.ic_dialog_info);
		notificationParams.putInt(dialogTitleKey, R.string.crash_dialog_title);
		notificationParams.putInt(dialogTextKey, R.string.crash_dialog_text);
		// The bundle maps keys to resource ids, not text. Readers resolve them with
		// context.getText or pass them to Toast.
		crashReportingHandler.resources = notificationParams;

		Context applicationContext = context.getApplicationContext();
		// The earlier default handler is captured before the swap, so it is not lost once the
		// reporter replaces it.
		crashReportingHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(crashReportingHandler);
		crashReportingHandler.context = applicationContext;

		// look for crash reports left over from earlier runs
		String[] reportFiles = null;
		if(applicationContext != null)
		{
			File filesDir = applicationContext.getFilesDir();
			if(filesDir != null)
			{
				// ReportFileFilter decides which names count as reports. File.list returns null on
				// an I/O error, which leaves reportFiles null and skips the rest.
				reportFiles = filesDir.list(new ReportFileFilter(crashReportingHandler));
			}
		}

		if(reportFiles != null && reportFiles.length > 0)
		{
			// Becomes false at the first name lacking the prefix. For example, with names A and B
			// where only A has the prefix, the loop stops at B with false, which leads to a
			// notification.
			boolean allPrefixed = true;
			for(String reportFile : reportFiles)
			{
				if(!reportFile.startsWith(CrashReporter.REPORT_FILE_PREFIX))
				{
					allPrefixed = false;
					break;
				}
			}

			ReportingInteractionMode mode = crashReportingHandler.reportingMode;
			if(mode == ReportingInteractionMode.SILENT || mode == ReportingInteractionMode.TOAST
					|| (mode == ReportingInteractionMode.NOTIFICATION && allPrefixed))
			{
				if(mode == ReportingInteractionMode.TOAST)
				{
					Toast.makeText(crashReportingHandler.context,
							crashReportingHandler.resources.getInt(StringDecryptor.decrypt("")), Toast.LENGTH_LONG).show();
				}
				// ReportSender is an inner class of the reporter, so it is created through that
				// instance and runs on its own thread.
				crashReportingHandler.new ReportSender().start();
			}
			else if(mode == ReportingInteractionMode.NOTIFICATION)
			{
				CrashReporter reporter = CrashReporter.getInstance();
				// Only the last name returned by File.list is attached to the notification's
				// intent.
				String latestReport = reportFiles[reportFiles.length - 1];
				NotificationManager notificationManager =
						(NotificationManager) reporter.context.getSystemService(StringDecryptor.decrypt(""));
				// Falls back to the system error icon when the bundle has no entry under the icon
				// key.
				int icon = reporter.resources.containsKey(StringDecryptor.decrypt(""))
						? reporter.resources.getInt(StringDecryptor.decrypt(""))
						: android.R.drawable.stat_notify_error;
				CharSequence tickerText = reporter.context.getText(reporter.resources.getInt(StringDecryptor.decrypt("")));
				long when = System.currentTimeMillis();
				CharSequence contentTitle = reporter.context.getText(reporter.resources.getInt(StringDecryptor.decrypt("")));
				CharSequence contentText = reporter.context.getText(reporter.resources.getInt(StringDecryptor.decrypt("")));
				// The same id, 1008, is used for cancel, notify and the tracking hook, so an
				// earlier crash notification is removed and replaced by this one.
				notificationManager.cancel(1008);

				Intent intent = new Intent(reporter.context, CrashReportDialog.class);
				intent.putExtra(CrashReporter.EXTRA_REPORT_FILE, latestReport);
				ReportLog.trace(CrashReporter.LOG_TAG, latestReport, reporter);
				Context reporterContext = reporter.context;
				// The hooks around PendingIntent.getActivity receive the same context, request
				// code 0, intent and flags as the real call. FLAG_UPDATE_CURRENT refreshes the
				// report-file extra on an existing pending intent.
				PushAutoTrackHelper.hookIntentGetActivity(reporterContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				PendingIntent contentIntent = PendingIntent.getActivity(reporterContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				PushAutoTrackHelper.hookPendingIntentGetActivity(contentIntent, reporterContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

				NotificationCompat.Builder builder = new NotificationCompat.Builder(reporter.context);
				builder.setSmallIcon(icon).setContentTitle(contentTitle).setContentText(contentText)
						.setContentIntent(contentIntent).setWhen(when).setTicker(tickerText);
				Notification notification = builder.build();
				notificationManager.notify(1008, notification);
				PushAutoTrackHelper.onNotify(notificationManager, 1008, notification);
			}
		}
	}
}
