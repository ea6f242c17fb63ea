/*
 * Scans the device for cleanable items and turns each finding into OneLevelGarbageInfo or
 * SecondLevelGarbageInfo entries: cache-typed files and package archives found through MediaStore
 * and fixed storage folders, memory held by other apps' running processes, per-app cache found
 * through a reflected PackageManager call, and labelled subfolders of a cache folder tree.
 * queryApkFiles feeds scanApkFiles, which recurses and hands each package file to parseApkFile,
 * while queryRunningProcesses picks one of two process collectors by SDK level. Most scans report
 * found items and their sizes to the ScanListener kept in a shared field, so setListener has to
 * run before a scan for its totals to be counted. Several methods catch failures and return null
 * or whatever they had gathered.
 */
package com.quavafen.base_clean.newclean.utils;

import android.app.ActivityManager;
import android.app.usage.StorageStatsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;
import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.quavafen.base_clean.newclean.bean.GarbageType;
import com.quavafen.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.quavafen.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import unnamed.CommonUtils;
import unnamed.AppContextHolder;
import unnamed.Bootstrap;
import unnamed.CacheFileNode;
import unnamed.FilePathInfoClean;
import unnamed.GarbageScanner;
import unnamed.PackageStatsObserver;
import unnamed.ProcessEntry;
import unnamed.ProcessUtils;
import unnamed.SizeComparator;
import unnamed.StringUtil;
import unnamed.TimeUtils;

public class QueryFileUtil {
    /**
     * Assigned by queryPackageSizes to the reflected getPackageSizeInfo method of the
     * PackageManager's runtime class; it stays null until that method has run.
     */
    public Method packageSizeMethod;
    /**
     * Optional callback shared by every scan; each use is null-checked, so leaving it unset only
     * turns reporting off.
     */
    public ScanListener listener;
    /**
     * Read only by queryRunningProcesses on API 24 and above; the other methods obtain their
     * context through AppContextHolder.
     */
    public Context context;
    public QueryFileUtil(Context context) {
        this.context = context;
        Bootstrap.init();
    }

    /**
     * 判断路径是否为 Android/data 下的缓存类目录
     */
    public static boolean isAppDataGarbagePath(String path) {
        // Null and empty paths are rejected here, before toLowerCase, which would throw on null.
        if (TextUtils.isEmpty(path)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
        String lowerPath = path.toLowerCase();
        // Matching is case-insensitive, so both 'Android/data' and 'android/data' pass this test.
        if (!lowerPath.contains("android/data")) {
            return false;
        }
        // A path containing '/files' is decided here alone: it counts only if one of the keywords
        // appears anywhere in it, the same names classifyCacheDir labels. For example
        // '/storage/emulated/0/Android/data/p/files/log/a.txt' returns true through 'log', while
        // '.../Android/data/p/files/pics/b.jpg' returns false without reaching the '/cache' test.
        if (lowerPath.contains("/files")) {
            return lowerPath.contains("awcn_strategy") || lowerPath.contains("/baidu/") || lowerPath.contains("/ad/")
                    || lowerPath.contains("log") || lowerPath.contains("cache") || lowerPath.contains("/.cloud")
                    || lowerPath.contains("update") || lowerPath.contains("apps");
        }
        // Outside a '/files' folder any '/cache' segment is enough, so
        // '.../Android/data/p/cache/img' returns true.
        if (lowerPath.contains("/cache")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return true;
        }
        // Paths under Android/data with neither marker, such as '.../Android/data/p/shared', are
        // not treated as cache.
        return false;
    }

    /**
     * Limited to API 26 and above because STORAGE_STATS_SERVICE and StorageStatsManager exist only
     * from that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public List queryAppCacheOreo(boolean needGC) throws IOException, PackageManager.NameNotFoundException {
        LogUtils.i("Tracer:Class name = QueryFileUtil ,methodname = getAppCacheAndroidO ,-1079--");

        List<OneLevelGarbageInfo> infos = new ArrayList<>();
        long startTime = System.currentTimeMillis();
        // AppContextHolder.init is called before each read of AppContextHolder.instance throughout
        // this class.
        AppContextHolder.init();
        //初始化 AppContextHolder
        StorageStatsManager storageStatsManager = (StorageStatsManager)AppContextHolder.instance.holder.getContext().getSystemService(Context.STORAGE_STATS_SERVICE);
        AppContextHolder.init();
        StorageManager storageManager = (StorageManager) AppContextHolder.instance.holder.getContext().getSystemService(Context.STORAGE_SERVICE);
        AppContextHolder.init();
        final List<ApplicationInfo> applicationInfos = AppContextHolder.instance.holder.getContext().getPackageManager().getInstalledApplications
                (PackageManager.GET_META_DATA);
        // cache sizes are not queried here, so the returned list stays empty
        for (final ApplicationInfo applicationInfo : applicationInfos)
        {
            if (needGC)
            {
                System.currentTimeMillis();
            }
        }
        LogUtils.i("Tracer:Class name = QueryFileUtil ,methodname = getAppCacheAndroidO ,-1130--");
        if (Build.BRAND.equals("noah")){
            if (System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
        return infos;
    }

    /**
     * 查询系统缓存文件
     */
    public List queryCacheFiles(boolean needClean)
    {
        //存储所有系统缓存垃圾
        List<OneLevelGarbageInfo> infos = new ArrayList<>();

        //获取路径：
        AppContextHolder.init();
        // The resolver comes from AppContextHolder, not from the constructor's context field.
        ContentResolver contentResolver = AppContextHolder.instance.holder.getContext().getContentResolver();
        Uri uri = MediaStore.Files.getContentUri("external");
        MimeTypeMap sigleton = MimeTypeMap.getSingleton();
        // Files are selected by the MIME type the platform maps to the 'cache' extension; when no
        // mapping exists this is null and the method returns null instead of a list.
        String type = sigleton.getMimeTypeFromExtension("cache");
        if (contentResolver != null && uri != null && type != null) {
            //查询：
            String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE};
            String[] params = new String[1];
            params[0] = type;
            // The projection puts the file path at column 0 and the recorded size at column 1, the
            // indices read in the loop below.
            Cursor query = contentResolver.query(uri, projection, "mime_type= ?", params, null);
            if (query != null) {
                if(query.moveToFirst()){
                    long totalSize = 0;//累积大小
                    do {
                        String path = query.getString(0);
                        File file = new File(path);
                        // A row counts only when its file still exists and File.canExecute reports
                        // true for it; the size added is the one stored in MediaStore, not
                        // File.length. Two passing rows of 100 and 250 bytes give a totalSize of
                        // 350.
                        if (file.exists() && file.canExecute()) {
                            long size = query.getLong(1);
                            totalSize += size;
                        }
                    } while (query.moveToNext());
                    // All qualifying rows collapse into one checked TYPE_OTHER entry; when none
                    // qualifies the returned list is empty rather than null.
                    if (totalSize != 0) {
                        OneLevelGarbageInfo garbageInfo = new OneLevelGarbageInfo();
                        garbageInfo.setAllChecked(true);
                        garbageInfo.setGarbageType(GarbageType.TYPE_OTHER);
                        garbageInfo.setTotalSize(totalSize);
                        garbageInfo.setAppGarbageName("系统垃圾");
                        garbageInfo.setDescp("建议清理");
                        infos.add(garbageInfo);
                        // The entry was created checked, so the same total goes to both listener
                        // counters.
                        if (listener != null && totalSize > 0) {
                            listener.addTotalSize(totalSize);
                            if (garbageInfo.isAllChecked()) {
                                listener.addCheckedSize(totalSize);
                            }

                        }
                    }
                }
                query.close();
            }
            if (Math.floorDiv(12, 10) < 0){
                System.out.println("no, I am going to eat launch");
            }
            return infos;
        }
        if (Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }

        // Reached only when the resolver, URI or MIME type is missing, so callers must tell this
        // null apart from an empty list.
        return null;

    }

    /**
     * Replaces any earlier listener; scans read the field each time they report, so the new one
     * takes effect at the next report.
     */
    public void setListener(ScanListener listener) {
        this.listener = listener;
        if (Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Within this class onItemFound receives a file path, a scanned folder path or a package name,
     * addTotalSize receives the size of each reported item and addCheckedSize the size of those
     * marked checked, which lets an implementation keep running totals.
     */
    public interface ScanListener {
        public void onStart();
        public void onProgress(int current);
        public void onItemFound(String path);
        public void onFinish();
        public void addTotalSize(long size);
        public void addCheckedSize(long size);
    }


    /**
     * Builds one entry for a package file, keeping its length as the size and its absolute path as
     * the catalog so the file can be found later. Parsed archives get name, version and an
     * installed or uninstalled type; unparsable ones get the file name, TYPE_APK_INSTALLED and the
     * damaged-package description. An exception returns the entry with whatever fields were set
     * before it.
     */
    public final OneLevelGarbageInfo parseApkFile(File file) {

        OneLevelGarbageInfo info = new OneLevelGarbageInfo();
        try {
            info.setTotalSize(file.length());//当垃圾类型为TYPE_APK_INSTALLED，TYPE_APK_UNINSTALLED两种类型时，getGarbageCatalog为实际路径
            info.setGarbageCatalog(file.getAbsolutePath());
            PackageManager pm = null;
            PackageInfo pgInfo = null;
            AppContextHolder.init();
            pm = AppContextHolder.instance.holder.getContext().getPackageManager();
            // GET_ACTIVITIES asks the parser for activity data as well; a null result means the
            // file could not be read as a package.
            pgInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
            if (pgInfo != null) {
                ApplicationInfo appInfo = pgInfo.applicationInfo;
                // Pointing both source directories at the archive lets getApplicationLabel read
                // the label from this file's resources, since the package may not be installed.
                appInfo.sourceDir = file.getAbsolutePath();
                appInfo.publicSourceDir = file.getAbsolutePath();
                info.setAppPackageName(pgInfo.packageName);
                info.setVersionName(pgInfo.versionName);
                info.setVersionCode(pgInfo.versionCode);
                AppContextHolder.init();
                info.setAppGarbageName(AppContextHolder.instance.holder.getContext().getPackageManager().getApplicationLabel(pgInfo.applicationInfo).toString());//获取app的名称
                //判断app是否安装
                AppContextHolder.init();
                AppContextHolder.instance.holder.getContext();
                // Only the package name is passed, so the archive's version plays no part in the
                // installed decision.
                if (ProcessUtils.isPackageInstalled(pgInfo.packageName)) {
                    info.setDescp("已安装");
                    info.setGarbageType(GarbageType.TYPE_APK_INSTALLED);//已安装
                    info.setAllChecked(true);
                    return info;
                } else {
                    info.setDescp("未安装");
                    info.setGarbageType(GarbageType.TYPE_APK_UNINSTALLED);//未安装
                    info.setAllChecked(true);
                }
                if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return info;
            }
            else {
                // The name is the text after the last '/', so '/sdcard/dl/game.apk' gives
                // 'game.apk'.
                String appName = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1);
                info.setAppGarbageName(appName);
                info.setAllChecked(true);
                info.setGarbageType(GarbageType.TYPE_APK_INSTALLED);//已安装
                info.setDescp("已损坏的安装包");
            }
        } catch (Exception e) {
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return info;
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return info;
    }


    /**
     * Walks the folder tree depth-first and appends one parseApkFile entry per file whose absolute
     * path ends in '.apk'; the suffix test is case-sensitive, so 'GAME.APK' is not picked up.
     */
    public final void scanApkFiles(File file, List<OneLevelGarbageInfo> list) {
        // listFiles returns null for a path that is not a readable directory, which leaves the
        // list unchanged.
        File[] files = file.listFiles();
        if (files != null) {
            //查看目录下是否有apk
            for (final File f : files) {
                if (f == null) {
                    continue;
                }
                // Subfolders are scanned at the point they are met, so their entries come before
                // those of later siblings.
                if (f.isDirectory()) {
                    scanApkFiles(f, list);
                } else {
                    if (f.exists() && !f.isDirectory() && f.getAbsolutePath().endsWith(".apk")) {
                        try {
                            OneLevelGarbageInfo info = parseApkFile(f);
                            list.add(info);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 查询正在运行的进程占用的内存
     */
    public List<OneLevelGarbageInfo> queryRunningProcesses(int scanType, boolean needClean, boolean handlerMess) throws IOException {
        // From API 24 the service-based collector runs with the instance's context; older releases
        // use the process list from CommonUtils.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List list = getRunningServiceProcesses(context, handlerMess);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return list;
        }
        List list = getRunningAppProcesses(handlerMess);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return list;
    }

    /**
     * 找出apk安装包文件
     */
    public List queryApkFiles(boolean handlerMess) {
        // MediaStore entries are added first, then folder-scan entries whose path is not already
        // present.
        List<OneLevelGarbageInfo> list = new ArrayList<OneLevelGarbageInfo>();//最终返回
        MimeTypeMap singleton = MimeTypeMap.getSingleton();
        // If the platform has no MIME type for 'apk', both passes are skipped and null is
        // returned.
        String type = singleton.getMimeTypeFromExtension("apk");
        LogUtils.i("Tracer:Class name = QueryFileUtil ,methodname = QueryAPkFile ,timmmmmme");
        AppContextHolder.init();
        //获取路径：
        ContentResolver contentResolver = AppContextHolder.instance.holder.getContext().getContentResolver();
        // This literal addresses the external files table, the same one
        // MediaStore.Files.getContentUri("external") yields in queryCacheFiles.
        Uri uri = Uri.parse("content://media/external/file");
        if (contentResolver != null && uri != null && type != null) {
            //查询：
            Cursor query = contentResolver.query(uri,
                    new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE},
                    "mime_type= ?", new String[]{type}, null);
            if (query != null) {
                Cursor cursor = query;
                // When the MIME query matches nothing, the first cursor is closed and a second
                // query looks for '.apk' anywhere in the stored path, which also matches names
                // such as 'x.apk.tmp'.
                if (!cursor.moveToFirst()) {
                    query.close();
                    cursor = contentResolver.query(uri,
                            new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE},
                            "_data like ?", new String[]{"%.apk%"}, null);
                }

                if (cursor != null) {
                    LogUtils.i("Tracer:Class name = QueryFileUtil ,methodname = QueryAPkFile ,timmmmmme");
                    if (cursor.moveToFirst()) {
                        do {
                            String path = cursor.getString(0);
                            File file = new File(path);
                            long size = file.length();
                            // Rows are skipped when StringUtil.isApkName rejects the path or the
                            // length is 0; File.length is 0 for a missing file too, so rows for
                            // deleted files drop out here.
                            if (!StringUtil.isApkName(path) || size == 0) {
                                continue;
                            }
                            OneLevelGarbageInfo info = new OneLevelGarbageInfo();
                            info.setAllChecked(true);
                            // Entries start as TYPE_APK; a successful parse below changes this to
                            // installed or uninstalled.
                            info.setGarbageType(GarbageType.TYPE_APK);
                            info.setTotalSize(size);//当垃圾类型为TYPE_APK_INSTALLED，TYPE_APK_UNINSTALLED两种类型时，getGarbageCatalog为实际路径
                            info.setGarbageCatalog(path);
                            // 获取外部存储根目录
                            boolean sdcardExist = false;
                            try {
                                // A failure reading the storage state leaves sdcardExist false, so
                                // the app's internal files folder becomes the root.
                                sdcardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
                                if (Build.BRAND.equals("noah")) {
                                    if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                                        System.out.println("code to eat roast chicken");
                                    }
                                }
                            } catch (Exception e) {
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
                            }
                            String sdpath = "";
                            if (sdcardExist) {
                                //获取外部存储根目录
                                sdpath = Environment.getExternalStorageDirectory().getAbsolutePath();

                            } else {
                                //如果没有外部存储，则获取内部存储路径
                                AppContextHolder.init();
                                sdpath = AppContextHolder.instance.holder.getContext().getFilesDir().getAbsolutePath();

                            }
                            // Only files under the chosen root, or with 'sdcard0' or 'sdcard1' in
                            // the path, are kept; other rows are dropped without notice. With root
                            // '/storage/emulated/0', the path '/storage/emulated/0/Download/a.apk'
                            // passes.
                            if (path.contains(sdpath)||path.contains("sdcard0")||path.contains("sdcard1")){
                                PackageInfo pgInfo = null;
                                PackageManager pm = null;
                                AppContextHolder.init();
                                pm = AppContextHolder.instance.holder.getContext().getPackageManager();
                                // Repeats parseApkFile's parsing inline, but here the listener is
                                // also told about the file and its size.
                                pgInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
                                if (pgInfo != null) {
                                    ApplicationInfo appInfo = pgInfo.applicationInfo;
                                    appInfo.sourceDir = path;
                                    appInfo.publicSourceDir = path;
                                    info.setAppPackageName(pgInfo.packageName);
                                    info.setVersionName(pgInfo.versionName);
                                    info.setVersionCode(pgInfo.versionCode);
                                    AppContextHolder.init();
                                    info.setAppGarbageName(AppContextHolder.instance.holder.getContext().getPackageManager().getApplicationLabel(pgInfo.applicationInfo).toString());//获取app的名称
                                    if (ProcessUtils.isPackageInstalled(pgInfo.packageName)) {
                                        info.setDescp("已安装");
                                        info.setGarbageType(GarbageType.TYPE_APK_INSTALLED);//已安装
                                        info.setAllChecked(true);
                                    } else {
                                        info.setDescp("未安装");
                                        info.setGarbageType(GarbageType.TYPE_APK_UNINSTALLED);//未安装
                                        info.setAllChecked(true);
                                    }
                                    // A parsed archive is reported once: its path, then its size
                                    // to both counters, since it was marked checked.
                                    if (listener != null) {
                                        listener.onItemFound(path);
                                        listener.addTotalSize(size);
                                        if (info.isAllChecked()) {
                                            listener.addCheckedSize(size);
                                        }
                                    }

                                } else {
                                    info.setAppGarbageName(path.substring(path.lastIndexOf("/") + 1));
                                    // Only names containing '.apk' whose path has no '.apk.' are
                                    // reported and described as damaged; a path such as
                                    // '/d/a.apk.1', if it reaches here, is still added below as a
                                    // plain TYPE_APK entry but adds nothing to the listener
                                    // totals.
                                    if (info.getAppGarbageName().contains(".apk") && !info.getGarbageCatalog().contains(".apk.")) {
                                        info.setAllChecked(true);
                                        if (listener != null) {
                                            listener.onItemFound(path);
                                            listener.addTotalSize(size);
                                            if (info.isAllChecked()) {
                                                listener.addCheckedSize(size);
                                            }
                                        }
                                        info.setDescp("已损坏的安装包");
                                    }
                                }
                                // Every row under the root is added, whatever the outcome of
                                // parsing.
                                list.add(info);
                            }
                        } while (cursor.moveToNext());
                    }
                }

                // A null cursor from the retry query skips the loop and lands here.
                if (cursor != null) {
                    cursor.close();
                }
            }
            //扫描特定的文件
            LogUtils.i("Tracer:Class name = QueryFileUtil ,methodname = QueryAPkFile ,timmmmmme");
            // A second pass over fixed directories under external storage. Its entries are
            // appended after the MediaStore ones, except files the MediaStore already listed, and
            // they are not reported to the listener.
            List<OneLevelGarbageInfo> apks = new ArrayList<OneLevelGarbageInfo>();
            // Folder paths are relative to external storage and begin with '/', so they are
            // appended straight to the storage root's string form.
            List<String> apkDirPathList = new ArrayList<>();
            //方案1： 扫描特定的apk安装包
            //腾讯广点通下载:
            apkDirPathList.add("/GDTDOWNLOAD/apk");
            apkDirPathList.add("/bddownload");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            int size = apkDirPathList.size();
            if (size > 0) {
                for (String it : apkDirPathList) {
                    // Folders that do not exist are logged and skipped.
                    File apkDir = new File(Environment.getExternalStorageDirectory() + it);
                    if (!apkDir.exists()) {
                        LogUtils.i(CommonUtils.formatMessage("Tracer:Class name = QueryFileUtil ,methodname = hasDirecFileApk ," + "文件不存在" + "  ,s ", it));
                        continue;
                    }
                    LogUtils.i(CommonUtils.formatMessage("Tracer:Class name = QueryFileUtil ,methodname = hasDirecFileApk ,s ", it));
                    // Folder hits go through parseApkFile, so they carry installed or uninstalled
                    // types like the MediaStore entries.
                    scanApkFiles(apkDir, apks);
                }
            }
            // Duplicates are detected by exact catalog string, so a file found by both passes
            // under the same path string is kept once, from the MediaStore pass.
            List<String> listedPaths = new ArrayList<>();
            for (OneLevelGarbageInfo listed : list) {
                listedPaths.add(listed.getGarbageCatalog());
            }
            for (OneLevelGarbageInfo apk : apks) {
                if (!listedPaths.contains(apk.getGarbageCatalog())) {
                    list.add(apk);
                }
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return list;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // Reached only when no resolver or no 'apk' MIME type is available; neither pass runs in
        // that case.
        return null;
    }

    /**
     * Walks a CacheFileNode tree and records in the caller's map each folder path with a label
     * picked from its lowercased name; a labelled folder is not descended into, and any other
     * folder is searched recursively. A later put for the same path overwrites an earlier one.
     */
    public final void classifyCacheDir(Map<String, String> map, CacheFileNode childFileNode, boolean handleMess) {
        CacheFileNode[] childsFileNodes = childFileNode.listChildren();
        if (childsFileNodes != null) {
            // The try wraps the whole loop, so an exception on one child stops the remaining
            // siblings at this level; each deeper call has its own try.
            try {
                for (CacheFileNode node : childsFileNodes) {
                    // Invalid nodes and nodes without a name are skipped and not searched.
                    if (!node.isValid() || TextUtils.isEmpty(node.getName())) {
                        continue;
                    }
                    // Order matters: exact names are tried first, then substrings, so 'applog' is
                    // labelled a log folder before the exact 'apps' test is reached, and
                    // 'logcache' is labelled log rather than cache.
                    if ("awcn_strategy".equals(node.getName().toLowerCase())) {
                        map.put(node.getPath(),"缓存");
                    } else if ("baidu".equals(node.getName().toLowerCase())) {
                        map.put(node.getPath(),"插件缓存");
                    } else if ("ad".equals(node.getName().toLowerCase())) {
                        map.put(node.getPath(),"文件");
                    } else if (node.getName().toLowerCase().contains("log")) {
                        map.put(node.getPath(),"日志文件");
                    } else if (node.getName().toLowerCase().contains("cache")) {
                        map.put(node.getPath(),"缓存");
                    } else if (node.getName().toLowerCase().contains(".cloud")) {
                        map.put(node.getPath(),"缓存");
                    } else if (node.getName().toLowerCase().contains("update")) {
                        map.put(node.getPath(),"更新缓存");
                    } else if ("apps".equals(node.getName().toLowerCase())) {
                        map.put(node.getPath(),"页面缓存");
                    } else {
                        // Unmatched folders are searched with the same map, so labels from any
                        // depth end up in the one map.
                        classifyCacheDir(map, node, handleMess);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 深度收集具有垃圾的文件夹
     */
    public List<SecondLevelGarbageInfo> collectGarbageRange(List<FilePathInfoClean> garbageDirs, int currentItempart, int totalpart, int fromPath) {
        // Processes garbageDirs from index currentItempart up to, but not including, totalpart;
        // totalpart must not exceed the list size, or the get throws and the outer catch returns
        // what was gathered. Each path is taken relative to external storage, so '/x/logs' becomes
        // the storage root followed by '/x/logs'.
        List<SecondLevelGarbageInfo> garbageInfos = new ArrayList<>();
        try {
            if (garbageDirs != null && garbageDirs.size() > 0) {
                for (int i = currentItempart; i < totalpart; i++) {
                    if (garbageDirs.size() == 0) {
                        break;
                    }
                    // The listener gets onItemFound followed at once by onFinish for each folder,
                    // before it is scanned, including folders later found invalid or empty.
                    if (listener != null) {
                        String itemName = garbageDirs.get(i).getFilePath();
                        listener.onItemFound(itemName);
                        listener.onFinish();
                    }

                    if (garbageDirs.size() == 0) {
                        break;
                    }

                    //遍历具体的垃圾信息
                    LogUtils.i("Tracer:Class name = CleanUtils2 ,methodname = handleMessage ,1starttime------" + TimeUtils.format("yyyy-MM-dd HH:mm:ss") + "false");
                    // A path that does not form a valid node is skipped without being recycled.
                    CacheFileNode fileNodeOld = new CacheFileNode(Environment.getExternalStorageDirectory() + garbageDirs.get(i).getFilePath());
                    if (!fileNodeOld.isValid()) {
                        continue;
                    }
                    //获取具体的垃圾文件夹具体的类型
                    SecondLevelGarbageInfo garbageInfo = GarbageScanner.buildInfo(fileNodeOld, false);
                    // Only results from GarbageScanner.buildInfo with at least one file and a
                    // positive size become entries.
                    if (garbageInfo.getFilesCount() > 0 && garbageInfo.getGarbageSize() > 0) {
                        garbageInfo.setFilecatalog(fileNodeOld.name);
                        garbageInfo.setChecked(true);

                        if (garbageDirs.size() == 0) {
                            break;
                        }
                        Objects.requireNonNull(garbageDirs.get(i));
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        garbageInfo.setGarbageName(garbageDirs.get(i).getAppName());
                        Objects.requireNonNull(garbageDirs.get(i));
                        if (Build.BRAND.equals("noah")) {
                            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }
                        garbageInfo.setPackageName(garbageDirs.get(i).getPackageName());
                        // The type comes from the string stored with the folder record, converted
                        // by GarbageType.getTypeByString.
                        garbageInfo.setGarbageType(GarbageType.getTypeByString(garbageDirs.get(i).getGarbagetype()));
                        garbageInfos.add(garbageInfo);
                        // Sizes reach the listener only when fromPath is 0, so other callers can
                        // collect entries without changing the running totals.
                        if (fromPath == 0 && listener != null) {
                            listener.addTotalSize(garbageInfo.getGarbageSize());
                            if (garbageInfo.isChecked()) {
                                listener.addCheckedSize(garbageInfo.getGarbageSize());
                            }
                        }
                    }

                    // 还有子文件时不回收
                    if (fileNodeOld.listChildren() != null && fileNodeOld.listChildren().length != 0) {
                        continue;
                    }
                    // Reached only for nodes with no children; a folder that still has children is
                    // left alone.
                    GarbageScanner.recycle(fileNodeOld);// 回收资源
                }
            }

        } catch (Exception e) {
            // Exceptions end the loop and are logged, and entries added before the failure are
            // still returned.
            LogUtils.i("Tracer:Class name = QueryFileUtil ,methodname = getListByStartToEnd ,--867-- ", e);
        }
        if (System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return garbageInfos;
    }

    /**
     * 获取设备内正在运行的服务进程
     */
    public List getRunningServiceProcesses(Context context, boolean handlerMess) {
        List<OneLevelGarbageInfo> infolist;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Integer.MAX_VALUE places no upper limit on how many services are returned.
            List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(Integer.MAX_VALUE);

            // Services with uid 10010 or lower are removed in place; stepping the index back
            // checks the element that shifted into the emptied slot.
            for (int i = 0; i < runningServices.size(); i++) {
                if (runningServices.get(i).uid <= 10010) {
                    runningServices.remove(i);
                    i--;
                }
            }
            ArrayList<ProcessEntry> runProcessEntries = new ArrayList<>();
            for (int i = 0; i < runningServices.size(); i++) {
                // A ':' after the first character marks a process suffix that is cut off, so
                // 'com.a.b:push' becomes 'com.a.b'; a name without ':' or starting with it is kept
                // whole.
                int index = runningServices.get(i).service.getPackageName().indexOf(":");
                ProcessEntry processEntry = new ProcessEntry();
                if (index > 0) {
                    processEntry.setProcessName(runningServices.get(i).service.getPackageName().substring(0, index));
                } else {
                    processEntry.setProcessName(runningServices.get(i).service.getPackageName());
                }
                processEntry.pid = runningServices.get(i).pid;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                processEntry.setUid(runningServices.get(i).uid);
                runProcessEntries.add(processEntry);
            }
            // Entries sharing a process name are reduced to the first one: for each position m,
            // later duplicates are removed scanning from the end, so removals never shift entries
            // still to be checked. The kept entry's pid is the one measured below.
            for (int m = 0; m < runProcessEntries.size(); m++) {
                for (int l = runProcessEntries.size() - 1; l > m; l--) {
                    if (runProcessEntries.get(m).getProcessName().equals(runProcessEntries.get(l).getProcessName())) {
                        runProcessEntries.remove(l);
                    }
                }
            }
            PackageManager pm = context.getPackageManager();
            // Each other app's service process is listed with the memory it takes.
            infolist = new ArrayList<OneLevelGarbageInfo>();

            for (ProcessEntry entry : runProcessEntries) {
                OneLevelGarbageInfo garbageInfo = new OneLevelGarbageInfo();
                // Names containing any of four fixed package prefixes are skipped, as is this
                // app's own package.
                String processName = entry.getProcessName();
                //过滤！
                if (processName != null && !processName.contains("com.zxly") && !processName.contains("com.shyz") && !processName.contains("com.agg") && !processName.contains("com.yizhuo")) {
                    AppContextHolder.init();
                    if (!processName.equals(AppContextHolder.instance.holder.getContext().getPackageName())) {
                        // getTotalPss reports kilobytes, so multiplying by 1024 gives bytes: 2048
                        // KB becomes 2,097,152. A process reporting 0 adds no entry.
                        long memory = ProcessUtils.getActivityManager().getProcessMemoryInfo(new int[]{entry.getPid()})[0].getTotalPss() * 1024;
                        if (memory != 0) {
                            garbageInfo.setGarbageType(GarbageType.TYPE_MEMORY);
                            garbageInfo.setAppPackageName(processName);
                            garbageInfo.setAllChecked(true);
                            // getApplicationInfo throws when no package has exactly this name, and
                            // the outer catch then makes the whole method return null, although
                            // sizes already sent to the listener stay counted.
                            garbageInfo.setAppGarbageName(pm.getApplicationLabel(pm.getApplicationInfo(processName, 0)).toString());
                            garbageInfo.setPid(entry.getPid());
                            garbageInfo.setTotalSize(memory);
                            // Memory entries here are created checked, so both counters receive
                            // the same amount.
                            if (listener != null) {
                                listener.addTotalSize(memory);
                                listener.addCheckedSize(memory);
                            }
                            infolist.add(garbageInfo);
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return infolist;
    }

    /**
     * Collects one SecondLevelGarbageInfo per non-system app that reports cache, or data when
     * needMem is true, by calling getPackageSizeInfo through reflection and waiting for its
     * callback. Returns null when no installed apps are listed or when any step throws, including
     * a failed method lookup.
     */
    public List<SecondLevelGarbageInfo> queryPackageSizes(int currentItempart, boolean needClean, final boolean needMem) {
        final List<SecondLevelGarbageInfo> infos;
        try {
            AppContextHolder.init();
            List<ApplicationInfo> applicationInfos = AppContextHolder.instance.holder.getContext().getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
            infos = new ArrayList<>();
            if (applicationInfos == null || applicationInfos.size() <= 0) {
                if (Math.floorDiv(12, 10) < 0){
                    System.out.println("no, I am going to eat launch");
                }
                return null;
            }

            // System apps are removed in place with the index stepped back, so only apps without
            // FLAG_SYSTEM are queried.
            for (int i = 0; i < applicationInfos.size(); i++) {
                if ((applicationInfos.get(i).flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                    applicationInfos.remove(i);
                    i--;
                }
            }
            //应用缓存和数据垃圾大小均通过此对象回调，反射来获取（其的隐藏API）
            AppContextHolder.init();
            // The method is looked up on the PackageManager's runtime class with a String and a
            // PackageStatsObserver parameter; a failed lookup throws and leads to the null return.
            packageSizeMethod = AppContextHolder.instance.holder.getContext().getPackageManager().getClass().getMethod("getPackageSizeInfo", String.class, PackageStatsObserver.class);

            for (Iterator<ApplicationInfo> iterator = applicationInfos.iterator(); iterator.hasNext(); ) {
                final ApplicationInfo applicationInfo = iterator.next();
                // A fresh latch per app makes the loop wait for that app's callback before moving
                // on, so queries run one at a time and infos fills in app order before sorting. If
                // a callback never arrives, await blocks this thread indefinitely.
                final CountDownLatch countDownLatch = new CountDownLatch(1);
                AppContextHolder.init();
                packageSizeMethod.invoke(AppContextHolder.instance.holder.getContext().getPackageManager(), applicationInfo.packageName,
                        new PackageStatsObserver.Stub() {
                            @Override
                            public void onGetStatsCompleted(PackageStats stats, boolean isSucceed) {
                                // An app qualifies on a successful result with cache above 0, or
                                // data above 0 when needMem is set: 0 cache and 5000 data bytes is
                                // listed only with needMem. Only onItemFound is called; no sizes
                                // go to the listener from here.
                                if (stats != null && isSucceed && (stats.cacheSize > 0 || (needMem && stats.dataSize > 0))) {
                                    SecondLevelGarbageInfo info = new SecondLevelGarbageInfo();
                                    info.setPackageName(stats.packageName);
                                    info.setGarbageName(applicationInfo.loadLabel(AppContextHolder.instance.holder.getContext().getPackageManager()).toString());
                                    info.setFilecatalog(stats.packageName);
                                    info.setChecked(true);
                                    infos.add(info);
                                    if (listener != null) {
                                        listener.onItemFound(stats.packageName);
                                    }
                                }
                                // The count-down runs for every callback, qualifying or not, which
                                // releases the await below.
                                countDownLatch.countDown();
                            }
                        });
                countDownLatch.await();
            }
            LogUtils.i("Tracer:Class name = QueryFileUtil ,methodname = getAppCache ,-953-- ");
            try {
                // A sorting failure is logged and the list is returned in its unsorted order.
                Collections.sort(infos, new SizeComparator(this));
            } catch (Exception e) {
                LogUtils.i("Tracer:Class name = QueryFileUtil ,methodname = sort ,  "+e.toString());
            }
        } catch (Exception e) {
            LogUtils.i("Tracer:Class name = QueryFileUtil ,methodname = getAppCache , -end-catch-- "
                    + e.getMessage());
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        if (Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return infos;
    }

    /**
     * Builds memory entries for running processes on releases before API 24, matching each process
     * to an installed application by process name. Returns null when the process list is empty; it
     * has no catch of its own, so failures reach the caller.
     */
    public final List getRunningAppProcesses(boolean needClean) throws IOException {
        List<OneLevelGarbageInfo> infolist = new ArrayList<OneLevelGarbageInfo>();
        List<AndroidAppProcess> runProcessEntries = null;
        ArrayList<ProcessEntry> processEntries = new ArrayList<>();
        runProcessEntries = CommonUtils.getRunningProcesses();
        if (runProcessEntries.isEmpty()) {
            return null;
        }
        for (int i = 0; i < runProcessEntries.size(); i++) {
            // Entries with uid at or below 10010 are dropped. The index steps back after
            // removal so no entry is skipped.
            if (runProcessEntries.get(i).uid <= 10010) {
                runProcessEntries.remove(i);
                i--;
            }
        }
        for (int i = 0; i < runProcessEntries.size(); i++) {
            // Process names are trimmed at a ':' that is not the first character, so
            // 'com.a.b:remote' becomes 'com.a.b' and a package's extra processes merge into one
            // entry below.
            int index = runProcessEntries.get(i).getPackageName().indexOf(":");
            ProcessEntry processEntry = new ProcessEntry();
            if (index > 0) {
                processEntry.setProcessName(runProcessEntries.get(i).getPackageName().substring(0, index));
            } else {
                processEntry.setProcessName(runProcessEntries.get(i).getPackageName());
            }
            processEntry.pid = runProcessEntries.get(i).pid;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            processEntry.setUid(runProcessEntries.get(i).uid);
            processEntries.add(processEntry);
        }


        // Duplicate names are removed from the end, keeping the earliest entry and its pid.
        for (int l = 0; l < processEntries.size(); l++) {
            for (int j = processEntries.size() - 1; j > l; j--) {
                if (processEntries.get(l).getProcessName().equals(processEntries.get(j).getProcessName())) {
                    processEntries.remove(j);
                }
            }
        }
        List<ApplicationInfo> installedApplications = null;
        AppContextHolder.init();
        // GET_UNINSTALLED_PACKAGES also returns packages that were removed while keeping their
        // data, widening the set a process name can match.
        installedApplications = AppContextHolder.instance.holder.getContext().getPackageManager().getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);//先获取应用程序列表

        ApplicationInfo runapp = null;
        for (ProcessEntry entry : processEntries) {
            runapp = null;
            OneLevelGarbageInfo garbageInfo = new OneLevelGarbageInfo();
            if (installedApplications != null && !TextUtils.isEmpty(entry.getProcessName())) {
                // The loop does not stop at a match, so when several applications share the
                // process name the last one listed is used.
                for (ApplicationInfo a : installedApplications) {
                    if (entry.getProcessName().equals(a.processName)) {
                        runapp = a;
                    }
                }
            }
            //过滤！
            if (runapp != null) {
                // Processes with no matching application never reach here; the four prefixes and
                // this app's own package are skipped next.
                String processName = entry.getProcessName();
                if (processName.contains("com.zxly") || processName.contains("com.shyz") || processName.contains("com.agg") || processName.contains("com.yizhuo")) {
                    continue;
                }
                AppContextHolder.init();
                if (processName.equals(AppContextHolder.instance.holder.getContext().getPackageName())) {
                    continue;
                }

                // As in the service collector, PSS kilobytes become bytes, and a 0 result adds
                // nothing.
                long memroy = ProcessUtils.getActivityManager().getProcessMemoryInfo(new int[]{entry.getPid()})[0].getTotalPss() * 1024;
                if (memroy != 0) {
                    garbageInfo.setGarbageType(GarbageType.TYPE_MEMORY);
                    garbageInfo.setAppPackageName(runapp.packageName);
                    garbageInfo.setAllChecked(true);
                    AppContextHolder.init();
                    garbageInfo.setAppGarbageName(runapp.loadLabel(AppContextHolder.instance.holder.getContext().getPackageManager()).toString());
                    garbageInfo.setPid(entry.getPid());
                    garbageInfo.setTotalSize(memroy);
                    if (listener != null) {
                        listener.addTotalSize(memroy);
                        if (garbageInfo.isAllChecked()) {
                            listener.addCheckedSize(memroy);
                        }
                    }
                    infolist.add(garbageInfo);
                }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return infolist;
    }
}
