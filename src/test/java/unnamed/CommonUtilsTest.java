/*
 * Exercises the Android-facing helpers of CommonUtils under Robolectric: permissions and settings
 * intents, opening files through the file provider, download notices sent to the snapshot flow,
 * memory and process info, status bar and view helpers, main and background threading, and stored
 * key-value settings. Robolectric shadows supply the permissions, resolvable activities and memory
 * figures that each check reads. The main looper is advanced by hand so delayed work runs at a
 * chosen moment. Work finished on another thread is polled for with a bound of about two seconds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import com.liulishuo.filedownloader.download.DownloadLaunchRunnable;
import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.message.LargeMessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.SmallMessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** CommonUtils' Android-side purposes. */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    /**
     * The Robolectric application, which serves as the context for every helper and as the owner
     * of the cache directory where test files are written.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Writes the given number of zero bytes into the cache directory, so the file's length is
     * known exactly.
     */
    private File file(String name, int bytes) throws IOException {
        File f = new File(app.getCacheDir(), name);
        Files.write(f.toPath(), new byte[bytes]);
        return f;
    }

    @Test
    public void permissionsAndSettingsIntents() {
        // Robolectric's permission state decides the checks: CAMERA is granted and RECORD_AUDIO
        // denied.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(CommonUtils.hasPermission(app, Manifest.permission.CAMERA));
        assertFalse(CommonUtils.hasPermission(app, Manifest.permission.RECORD_AUDIO));
        // One denied permission is enough for the whole list to fail.
        assertFalse(CommonUtils.hasAllPermissions(app, List.of(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)));
        // The raw result is the platform's denied code, -1.
        assertEquals(-1, CommonUtils.checkPermissionCode(app, Manifest.permission.RECORD_AUDIO));

        List<String> writeSettings = Collections.singletonList(Manifest.permission.WRITE_SETTINGS);
        // No activity handles the write-settings screen yet, so the helper falls back to the app's
        // own details page, addressed by a package: URI.
        Intent fallback = CommonUtils.getPermissionSettingsIntent(app, writeSettings);
        assertEquals("no settings screen for it: the app's details", "android.settings.APPLICATION_DETAILS_SETTINGS",
                fallback.getAction());
        assertEquals(Uri.parse("package:com.lorvaria.cleaner"), fallback.getData());
        Intent settings = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", fallback.getData());
        ResolveInfo screen = new ResolveInfo();
        screen.activityInfo = new ActivityInfo();
        screen.activityInfo.packageName = "com.android.settings";
        screen.activityInfo.name = "WriteSettings";
        // Once an activity resolves the write-settings action for the same package URI, that
        // action is returned instead of the fallback.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(settings, screen);
        assertEquals(settings.getAction(), CommonUtils.getPermissionSettingsIntent(app, writeSettings).getAction());
    }

    @Test
    public void filesOpenThroughTheFileProvider() throws Exception {
        File picture = file("pic.png", 10);
        // The path becomes a content URI whose authority is the string passed in, here the package
        // name, rather than a file URI.
        Uri uri = CommonUtils.getUriForPath(app, picture.getPath(), app.getPackageName());
        assertEquals("content", uri.getScheme());
        assertEquals("com.lorvaria.cleaner", uri.getAuthority());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With both boolean arguments false, the view intent is started directly; it carries the
        // content URI, the type from the extension and a read grant so the receiving app can open
        // it.
        CommonUtils.openFile(activity, picture.getPath(), false, 0, false, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(uri, opened.getData());
        assertEquals("image/png", opened.getType());
        assertTrue((opened.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The type comes from the extension regardless of case: MP4 maps to video/mp4.
        assertEquals("video/mp4", CommonUtils.getMimeType(app, Uri.fromFile(new File("/x/clip.MP4"))));

        // With both boolean arguments true, the screen is finished and a chooser is started later,
        // so it is polled for up to 100 times at 20 ms, about two seconds.
        CommonUtils.openFile(activity, picture.getPath(), true, 0, true, 0);
        assertTrue("the chooser path finishes the screen", activity.isFinishing());
        Intent chooser = null;
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(20);
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        // The chooser wraps the same view intent in EXTRA_INTENT, so its URI and type must match
        // the direct case.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER + " " + uri + " image/png", chooser.getAction() + " " + view.getData() + " " + view.getType());
    }

    @Test
    public void downloadNoticesReachTheReceiver() throws Exception {
        BlockingQueue<MessageSnapshot> notices = new LinkedBlockingQueue<>();
        // Every notice the helpers send reaches this queue through the snapshot flow singleton, so
        // the queue shows what was sent and in what order.
        MessageSnapshotFlow.HolderClass.INSTANCE.setReceiver(notices::add);
        File done = file("done.apk", 5);
        // No notice is sent when the third argument is true or the file is missing; only an
        // existing file with that argument false sends one and returns true.
        assertFalse(CommonUtils.notifyIfAlreadyDownloaded(7, done.getPath(), true, true));
        assertFalse(CommonUtils.notifyIfAlreadyDownloaded(7, done.getPath() + ".gone", false, true));
        assertTrue(CommonUtils.notifyIfAlreadyDownloaded(7, done.getPath(), false, true));
        MessageSnapshot completed = notices.poll();
        // The completed notice carries the id and the file's length, 5 bytes, as its total.
        assertTrue(completed instanceof SmallMessageSnapshot.CompletedFlowDirectlySnapshot);
        assertEquals(7, completed.getId());
        assertEquals(5, completed.getTotalBytes());

        FileDownloadManager manager = new FileDownloadManager();
        // Task 8 has 40 of 3L << 30 = 3221225472 bytes done, a total beyond the int range. Putting
        // its runnable in the pool is what makes the manager see it as running.
        FileDownloadModel running = new FileDownloadModel(8, "/sdcard/a.apk", 40, 3L << 30);
        manager.threadPool.runnablePool.put(8, new DownloadLaunchRunnable(running));
        // Task 9 has no runnable in the pool, so nothing is reported.
        assertFalse(CommonUtils.notifyIfDownloading(9, new FileDownloadModel(9, "/sdcard/b.apk", 0, 9), manager, true));
        assertTrue(CommonUtils.notifyIfDownloading(8, running, manager, false));
        // This notice is waited for for up to two seconds rather than read at once.
        MessageSnapshot warn = notices.poll(2, TimeUnit.SECONDS);
        assertTrue("over 2 GB: a large notice", warn instanceof LargeMessageSnapshot.WarnMessageSnapshot);
        assertEquals(40, warn.getSofarBytes());

        String temp = running.getTempFilePath();
        assertFalse("a task does not conflict with itself", CommonUtils.notifyIfPathConflict(8, 3, temp, "/sdcard/a.apk", manager));
        // Task 10 aiming at task 8's temp path gets an error notice whose exception names task 8.
        assertTrue(CommonUtils.notifyIfPathConflict(10, 3, temp, "/sdcard/a.apk", manager));
        MessageSnapshot error = notices.poll(2, TimeUnit.SECONDS);
        assertEquals(10, error.getId());
        assertEquals(8, ((PathConflictException) error.getThrowable()).getAnotherSamePathTaskId());
        manager.threadPool.runnablePool.get(8).pause();
        assertFalse("a finished task holds no path", CommonUtils.notifyIfPathConflict(10, 3, temp, "/sdcard/a.apk", manager));
    }

    @Test
    public void processAndBoostInfo() {
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 3_000_000L;
        memory.totalMem = 8_000_000L;
        // The shadow supplies the memory figures, and both getters must return them unchanged.
        shadowOf(am).setMemoryInfo(memory);
        assertEquals(3_000_000L, CommonUtils.getAvailableMemory(app));
        assertEquals(8_000_000L, CommonUtils.getTotalMemory(app));

        // A null package name yields no process info.
        assertNull(CommonUtils.createProcessInfo(app, 1, null));
        // For this process, the app label and the system-app flag come from the application's own
        // package.
        ProcessInfo process = CommonUtils.createProcessInfo(app, Process.myPid(), app.getPackageName());
        assertEquals(Process.myPid(), process.getPid());
        assertEquals("Cleaner", process.appName);
        assertFalse(process.isSystemApp);
        // The boost entry copies the process's memory size.
        BoostAppInfo boost = CommonUtils.createBoostAppInfo(process);
        assertEquals(process.getMemorySize(), boost.memorySize);
    }

    @Test
    public void viewsAndStatusBar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        // With false, the bar gets dark icons on a transparent colour of 0, so the
        // light-status-bar flag is set; with true, that flag is cleared.
        CommonUtils.setTransparentStatusBar(activity, false);
        assertTrue("dark icons on light content", (decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        assertEquals(0, activity.getWindow().getStatusBarColor());
        CommonUtils.setTransparentStatusBar(activity, true);
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        CommonUtils.setStatusBarTint(activity, Color.WHITE);
        // The whole visibility word is compared, so any extra or missing flag changes the expected
        // 9216.
        assertEquals("no vendor dark mode here: the API 23 flags", 9216, decor.getSystemUiVisibility());
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());

        View view = new View(activity);
        // Hiding sets GONE rather than INVISIBLE, so the view also gives up its layout space.
        CommonUtils.hideView(view);
        assertEquals(View.GONE, view.getVisibility());
        CommonUtils.showView(view);
        assertEquals(View.VISIBLE, view.getVisibility());

        TextView text = new TextView(activity);
        CommonUtils.setDinTypeface(text);
        // The font is loaded from the named asset, so the view ends up with that face and not the
        // default bold one.
        assertEquals(Typeface.createFromAsset(activity.getAssets(), "DINAlternate-Bold.ttf"), text.getTypeface());
        assertFalse(Typeface.DEFAULT_BOLD.equals(text.getTypeface()));
    }

    @Test
    public void threadsAndHandlers() throws Exception {
        List<String> ran = new ArrayList<>();
        // Of the two delayed posts, the 200 ms one runs, while the 100 ms one is removed before it
        // is due.
        CommonUtils.postDelayedOnMain(() -> ran.add("late"), 200);
        Runnable removed = () -> ran.add("removed");
        CommonUtils.postDelayedOnMain(removed, 100);
        CommonUtils.removeMainCallbacks(removed);
        // Advancing the main looper by 199 ms runs nothing, since the 200 ms post is not yet due
        // and the 100 ms one was removed; one more millisecond runs the late task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("late"), ran);
        // The test itself runs on the main looper thread, so with false the runnable runs inline
        // rather than being posted.
        CommonUtils.runOnMainThread(() -> ran.add("now"), false);
        assertEquals("on the main thread it runs at once", List.of("late", "now"), ran);

        BlockingQueue<String> threads = new LinkedBlockingQueue<>();
        // The two executors name their threads differently and may finish in either order, so the
        // names are checked without regard to order.
        CommonUtils.runOnBackground(() -> threads.add(Thread.currentThread().getName()));
        CommonUtils.executeOnPool(() -> threads.add(Thread.currentThread().getName()));
        List<String> names = List.of(threads.poll(2, TimeUnit.SECONDS), threads.poll(2, TimeUnit.SECONDS));
        assertTrue(names.toString(), names.contains("BackgroundExecutor"));
        assertTrue(names.toString(), names.stream().anyMatch(name -> name.startsWith("AppExecutors-")));
    }

    @Test
    public void keyValueGettersAndSetters() {
        // A missing string key reads as an empty string, not null.
        assertEquals("", CommonUtils.getStringValue("cu_missing"));
        CommonUtils.saveIntValue("cu_int", 3);
        CommonUtils.saveLongValue(app, "cu_long", 5L);
        CommonUtils.saveBooleanValue("cu_bool", true);
        assertEquals(3, CommonUtils.getIntValue("cu_int", 0));
        assertEquals(5L, CommonUtils.getLongValue("cu_long", -1));
        assertTrue(CommonUtils.getBooleanValue("cu_bool", false));
        // With no clean recorded the result is -1. The value is read from the junk_clean
        // preferences under last_clean_time, and it is written with commit so the next read sees
        // it at once.
        assertEquals(-1L, CommonUtils.getLastCleanTime());
        app.getSharedPreferences("junk_clean", 0).edit().putLong("last_clean_time", 42L).commit();
        assertEquals(42L, CommonUtils.getLastCleanTime());
    }
}
