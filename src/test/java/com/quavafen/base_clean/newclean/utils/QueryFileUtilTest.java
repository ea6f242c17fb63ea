/*
 * Drives QueryFileUtil against Robolectric's external storage and a fake media store. MediaRows
 * answers each query with the rows registered under the query's first selection argument. Every
 * ScanListener callback is recorded as a string in events, so a test can compare the exact order
 * of calls. Each test builds files with the file helper, registers rows, calls one QueryFileUtil
 * method, and then compares the entries flattened by describe together with the recorded events.
 */
package com.quavafen.base_clean.newclean.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Debug;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.quavafen.base_clean.newclean.bean.GarbageType;
import com.quavafen.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.quavafen.base_clean.newclean.bean.SecondLevelGarbageInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.FilePathInfoClean;

@RunWith(RobolectricTestRunner.class)
public class QueryFileUtilTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** The media store of the test: the rows answered for each selection argument. */
    public static class MediaRows extends ContentProvider {
        /**
         * Keyed by the first selection argument, for example the APK MIME type. It is static so
         * the test and the provider instance share it, and setUp clears it before each test.
         */
        static final Map<String, List<Object[]>> ROWS = new HashMap<>();

        @Override public boolean onCreate() { return true; }
        /**
         * The cursor takes exactly the projection QueryFileUtil asks for, so its column reads line
         * up. The rows are [path, number], and an unknown key yields an empty cursor rather than
         * null.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            List<Object[]> rows = ROWS.get(args[0]);
            if (rows != null) for (Object[] row : rows) cursor.addRow(row);
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Holds listener calls in arrival order, for example "found /x", "total 8", "checked 8".
     */
    private final List<String> events = new ArrayList<>();
    private Context context;
    private QueryFileUtil util;
    private File root;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        util = new QueryFileUtil(context);
        util.setListener(new QueryFileUtil.ScanListener() {
            public void onStart() { events.add("start"); }
            public void onProgress(int current) { events.add("progress " + current); }
            public void onItemFound(String path) { events.add("found " + path); }
            public void onFinish() { events.add("finish"); }
            public void addTotalSize(long size) { events.add("total " + size); }
            public void addCheckedSize(long size) { events.add("checked " + size); }
        });
        MediaRows.ROWS.clear();
        Robolectric.buildContentProvider(MediaRows.class).create("media");
        // QueryFileUtil is then treated as seeing mounted storage, and root is the directory that
        // row paths and folder scans are relative to.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        root = Environment.getExternalStorageDirectory();
    }

    /**
     * Writes the given number of zero bytes, so the file's length equals bytes. That length is the
     * size expected for APK entries.
     */
    private static File file(File dir, String path, int bytes) throws IOException {
        File f = new File(dir, path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        return f;
    }

    /**
     * One string per entry lets a whole result list be checked in a single assertEquals.
     */
    private static String describe(OneLevelGarbageInfo i) {
        return i.getAppGarbageName() + "|" + i.getDescp() + "|" + i.getGarbageType() + "|" + i.getTotalSize();
    }

    private static List<String> describeAll(List<OneLevelGarbageInfo> list) {
        List<String> out = new ArrayList<>();
        for (OneLevelGarbageInfo i : list) out.add(describe(i));
        return out;
    }

    @Test
    public void appDataGarbagePathFollowsItsCommentedCases() {
        // Null and empty paths are rejected, and so is a path outside android/data.
        assertFalse(QueryFileUtil.isAppDataGarbagePath(null));
        assertFalse(QueryFileUtil.isAppDataGarbagePath(""));
        assertFalse(QueryFileUtil.isAppDataGarbagePath("/sdcard/DCIM/cache"));
        // Matching ignores case, so "Android/Data/.../Cache" counts.
        assertTrue(QueryFileUtil.isAppDataGarbagePath("/sdcard/Android/Data/com.a/Cache"));
        assertTrue(QueryFileUtil.isAppDataGarbagePath("/sdcard/android/data/com.a/cache/img"));
        // A folder below the package that is neither cache nor files is rejected.
        assertFalse(QueryFileUtil.isAppDataGarbagePath("/sdcard/android/data/com.a/shared"));
        // under "/files" only the keywords count, as plain substrings
        assertTrue(QueryFileUtil.isAppDataGarbagePath("/sdcard/android/data/com.a/files/catalog"));
        // The three "/files" cases show that a keyword found inside a longer name is enough and
        // that other names are rejected.
        assertFalse(QueryFileUtil.isAppDataGarbagePath("/sdcard/android/data/com.a/files/images"));
        assertTrue(QueryFileUtil.isAppDataGarbagePath("/sdcard/android/data/com.a/files/.cloud"));
    }

    @Test
    public void scanApkFilesListsOnlyLowerCaseApkFilesAsBroken() throws IOException {
        File dir = tmp.newFolder("apks");
        // The scan is recursive: a file two folders down is still found.
        File broken = file(dir, "sub/deeper/broken.apk", 12);
        // Only names ending in lower-case ".apk" qualify, so "UPPER.APK" and "readme.apk.txt" are
        // skipped.
        file(dir, "UPPER.APK", 12);
        file(dir, "notes.txt", 3);
        file(dir, "sub/readme.apk.txt", 3);
        List<OneLevelGarbageInfo> list = new ArrayList<>();

        util.scanApkFiles(dir, list);

        // The file holds only zeros, so it is reported with the description the test name calls
        // broken. Its size is its 12-byte length.
        assertEquals(Arrays.asList("broken.apk|已损坏的安装包|TYPE_APK_INSTALLED|12"), describeAll(list));
        assertEquals(broken.getAbsolutePath(), list.get(0).getGarbageCatalog());
        assertTrue(list.get(0).isAllChecked());
    }

    /**
     * Builds the PackageInfo that the shadow package manager returns for an archive path. The
     * entry name expected by the assertions comes from nonLocalizedLabel.
     */
    private static PackageInfo archive(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        return info;
    }

    @Test
    public void queryApkFilesReportsTheMediaRowsAndTheDownloadFolders() throws IOException {
        // The MIME type for "apk" is the key that queryApkFiles asks the media store for first.
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk");
        File self = file(root, "Download/self.apk", 20);
        File other = file(root, "Download/other.apk", 30);
        // The archive names this app's own package, so it is reported as installed, while
        // "com.not.here" is reported as not installed.
        shadowOf(context.getPackageManager()).setPackageArchiveInfo(self.getPath(), archive(context.getPackageName(), "Self"));
        shadowOf(context.getPackageManager()).setPackageArchiveInfo(other.getPath(), archive("com.not.here", "Other"));
        File broken = file(root, "Download/broken.apk", 10);
        File repeated = file(root, "Download/b.apk.1", 5);
        File partial = file(root, "Download/c.apk.tmp", 5);
        File outside = file(tmp.getRoot(), "x.apk", 5);
        file(root, "bddownload/d.apk", 7);
        // The rows cover several cases: parsed archives, a broken file, a ".apk.1" copy, a
        // ".apk.tmp" partial file, a file outside root, and a path with no file. The partial file,
        // the outside file and the missing path are all left out of the result.
        MediaRows.ROWS.put(mime, Arrays.asList(new Object[]{self.getPath(), 0}, new Object[]{other.getPath(), 0},
                new Object[]{broken.getPath(), 0}, new Object[]{repeated.getPath(), 0}, new Object[]{partial.getPath(), 0},
                new Object[]{outside.getPath(), 0}, new Object[]{root + "/Download/gone.apk", 0}));

        List<OneLevelGarbageInfo> list = util.queryApkFiles(false);

        // d.apk is not a media row. It is found by scanning the bddownload folder, and its size is
        // its 7-byte length.
        assertEquals(Arrays.asList("Self|已安装|TYPE_APK_INSTALLED|20", "Other|未安装|TYPE_APK_UNINSTALLED|30",
                "broken.apk|已损坏的安装包|TYPE_APK|10", "b.apk.1|null|TYPE_APK|5",
                "d.apk|已损坏的安装包|TYPE_APK_INSTALLED|7"), describeAll(list));
        // Only the first three entries raise callbacks, each as found, then total, then checked.
        // The ".apk.1" entry and the folder-scanned entry raise none.
        assertEquals(Arrays.asList("found " + self, "total 20", "checked 20", "found " + other, "total 30", "checked 30",
                "found " + broken, "total 10", "checked 10"), events);
    }

    @Test
    public void queryApkFilesFallsBackToThePathPatternWhenNoRowHasTheApkType() throws IOException {
        File broken = file(root, "broken.apk", 10);
        // No row is registered under the MIME type, so that query comes back empty. A second query
        // whose argument is the LIKE pattern "%.apk%" then returns the row.
        MediaRows.ROWS.put("%.apk%", Arrays.asList(new Object[][]{{broken.getPath(), 0}}));

        assertEquals(Arrays.asList("broken.apk|已损坏的安装包|TYPE_APK|10"), describeAll(util.queryApkFiles(false)));
    }

    @Test
    public void queryCacheFilesMergesExistingExecutableRowsIntoOneEntry() throws IOException {
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cache");
        File a = file(root, "a.cache", 1);
        File b = file(root, "b.cache", 1);
        File plain = file(root, "plain.cache", 1);
        // Only executable files are merged, and setExecutable can fail on some file systems, so it
        // is asserted first.
        assertTrue(a.setExecutable(true) && b.setExecutable(true));
        // The entry's size sums the row numbers, 100 + 200 = 300, not the 1-byte file lengths. The
        // plain file and the missing path are left out.
        MediaRows.ROWS.put(mime, Arrays.asList(new Object[]{a.getPath(), 100},
                new Object[]{b.getPath(), 200}, new Object[]{plain.getPath(), 50}, new Object[]{root + "/gone.cache", 70}));

        List<OneLevelGarbageInfo> list = util.queryCacheFiles(false);

        assertEquals(Arrays.asList("系统垃圾|建议清理|TYPE_OTHER|300"), describeAll(list));
        // The merged entry reports its total and checked size once, and no found event.
        assertEquals(Arrays.asList("total 300", "checked 300"), events);
    }

    private static ActivityManager.RunningServiceInfo service(String packageName, int uid) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(packageName, packageName + ".Service");
        info.uid = uid;
        // Setting pid to uid + 1 lets the expected size be computed: uid 10300 gives pid 10301,
        // which gives 10301 KB = 10,548,224 bytes.
        info.pid = uid + 1;
        return info;
    }

    /** Each process takes as many kilobytes as its pid. */
    @Implements(ActivityManager.class)
    public static class PssActivityManager extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo info = new Debug.MemoryInfo();
            // Only the first pid is read, and one MemoryInfo is returned, whose dalvikPss in
            // kilobytes equals that pid.
            info.dalvikPss = pids[0];
            return new Debug.MemoryInfo[]{info};
        }
    }

    @Test
    @Config(shadows = PssActivityManager.class)
    public void queryRunningProcessesListsAnotherAppsServiceButNotOwnOrSkippedOnes() throws IOException {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String self = context.getPackageName();
        // A system package, this app, this app's ":push" process and "com.shyz.clean:remote" are
        // all skipped, so the result is empty.
        List<ActivityManager.RunningServiceInfo> services = new ArrayList<>(Arrays.asList(service("android", 1000),
                service(self, 10100), service(self + ":push", 10101), service("com.shyz.clean:remote", 10200)));
        shadowOf(am).setServices(services);
        assertTrue(util.queryRunningProcesses(0, false, false).isEmpty());

        services.add(service("com.other.app", 10300));
        shadowOf(am).setServices(services);
        // Installing the package supplies the label "Other" that names the entry.
        shadowOf(context.getPackageManager()).installPackage(archive("com.other.app", "Other"));
        assertEquals(Arrays.asList("Other|null|TYPE_MEMORY|" + 10301 * 1024), describeAll(util.queryRunningProcesses(0, false, false)));
        assertEquals(Arrays.asList("total " + 10301 * 1024, "checked " + 10301 * 1024), events);

        // a system uid is dropped before the rule is met
        shadowOf(am).setServices(new ArrayList<>(Arrays.asList(service("com.other.app", 10010))));
        assertTrue(util.queryRunningProcesses(0, false, false).isEmpty());
    }

    /**
     * The path is relative to external storage; the expected catalog is root + "/a/cache".
     */
    private static FilePathInfoClean dir(String path) {
        FilePathInfoClean info = new FilePathInfoClean();
        info.setFilePath(path);
        return info;
    }

    @Test
    public void collectGarbageRangeKeepsFoldersWithFilesAndFeedsTotalsFromPathZero() throws IOException {
        file(root, "a/cache/one", 3);
        file(root, "a/cache/sub/two", 5);
        new File(root, "b/empty").mkdirs();
        List<FilePathInfoClean> dirs = Arrays.asList(dir("/a/cache"), dir("/b/empty"), dir("/c/missing"));
        // The string "TYPE_APK" comes back as GarbageType.TYPE_APK on the result.
        dirs.get(0).garbagetype = "TYPE_APK";

        // Only "/a/cache" holds files: 3 + 5 bytes across two levels make 8 bytes in 2 files. The
        // empty folder and the missing folder give no entry.
        List<SecondLevelGarbageInfo> infos = util.collectGarbageRange(dirs, 0, 3, 0);

        assertEquals(1, infos.size());
        SecondLevelGarbageInfo info = infos.get(0);
        assertEquals(2, info.getFilesCount());
        assertEquals(8, info.getGarbageSize());
        assertEquals(root + "/a/cache", info.getFilecatalog());
        assertTrue(info.isChecked());
        assertEquals(GarbageType.TYPE_APK, info.getGarbageType());
        // Every path reports found and finish even when it yields nothing. The totals follow only
        // the folder that held files.
        assertEquals(Arrays.asList("found /a/cache", "finish", "total 8", "checked 8", "found /b/empty", "finish",
                "found /c/missing", "finish"), events);

        // an end past the list stops at the error and keeps what was found; other paths feed no totals
        events.clear();
        // With an end of 5 over three paths, the one entry from "/a/cache" is still returned.
        assertEquals(1, util.collectGarbageRange(dirs, 0, 5, 1).size());
        assertFalse(events.contains("total 8"));
    }
}
