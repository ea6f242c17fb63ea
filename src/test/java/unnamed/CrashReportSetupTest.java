/*
 * Checks that CrashReportSetup installs the crash reporter as the process-wide uncaught exception
 * handler and gives the old handler back when its enabled setting is switched off. It also checks
 * that each crash is passed on to the replaced handler after a report is saved, and that an
 * approved report left from an earlier run is sent and deleted. The setup's context and
 * preferences are filled in before each test, and the previous handler is restored afterwards
 * because the default handler is global to the JVM.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrashReportSetupTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CrashReportSetup setup = new CrashReportSetup();
    private Thread.UncaughtExceptionHandler before;

    @Before
    public void setUp() {
        before = Thread.getDefaultUncaughtExceptionHandler();
        setup.context = app;
        setup.preferences = app.getSharedPreferences("crash", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(before);
    }

    @Test
    public void installTakesOverUntilTheSettingIsTurnedOff() {
        setup.install();
        assertSame(CrashReporter.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

        // The setup listens for preference changes, and writing false under its enabled key puts
        // the saved handler back.
        setup.preferences.registerOnSharedPreferenceChangeListener(setup);
        setup.preferences.edit().putBoolean(CrashReportSetup.enabledPrefKey, false).commit();
        assertSame(before, Thread.getDefaultUncaughtExceptionHandler());
    }

    @Test
    public void crashIsSavedForConsentAndHandedOn() {
        List<Throwable> handed = new ArrayList<>();
        // A recording handler is installed first so the reporter has a handler to pass crashes on
        // to.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handed.add(e));
        setup.install();
        RuntimeException crash = new RuntimeException("boom");
        // The crash is fed straight into the installed handler instead of being thrown.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        assertEquals(1, handed.size());
        assertSame(crash, handed.get(0));
        // The report lands in the files directory under a name the reporter's filter accepts but
        // without the approved prefix, so it waits for consent rather than being sent.
        String[] reports = app.getFilesDir().list(new ReportFileFilter(CrashReporter.getInstance()));
        assertEquals(1, reports.length);
        assertFalse(reports[0].startsWith(CrashReporter.REPORT_FILE_PREFIX));
    }

    @Test
    public void approvedLeftoverReportIsSentAndDeleted() throws Exception {
        // A report named with the approved prefix and suffix, as if left by an earlier run.
        File report = new File(app.getFilesDir(), CrashReporter.REPORT_FILE_PREFIX + "1" + CrashReporter.REPORT_FILE_SUFFIX);
        try (FileWriter writer = new FileWriter(report)) {
            writer.write("java.lang.RuntimeException: boom");
        }
        setup.install();
        // Sending happens off the test thread, so the file is polled for up to about two seconds.
        for (int i = 0; i < 100 && report.exists(); i++) Thread.sleep(20);
        assertFalse(report.exists());
    }
}
