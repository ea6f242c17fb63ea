package unnamed;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.lorvaria.base.CommonApp;
import com.lorvaria.base.R$drawable;
import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;
import com.lorvaria.cleaner.widget.wallpaper.ResetWallpaperService;
import com.google.common.base.Predicates$InPredicate;
import com.google.common.collect.Ordering;
import com.google.common.collect.Synchronized$SynchronizedCollection;
import com.google.common.collect.Synchronized$SynchronizedEntry;
import com.google.common.collect.Synchronized$SynchronizedList;
import com.google.common.collect.Synchronized$SynchronizedRandomAccessList;
import com.google.common.collect.Synchronized$SynchronizedSet;
import com.google.common.collect.Synchronized$SynchronizedSortedSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.liulishuo.filedownloader.download.DownloadLaunchRunnable;
import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.message.LargeMessageSnapshot;
import com.liulishuo.filedownloader.message.SmallMessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.meituan.android.walle.SignatureNotFoundException;
import com.noah.filemanager.extensions.ActivityKt$openPathIntent$1;
import com.noah.filemanager.extensions.BaseConfig;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedSet;
import java.util.Spliterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.IntStream;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members; of its fields, only the main-thread Handler and the background
 * executor are read or written by the methods below, and each is created on first use.
 */
public class CommonUtils {
    public static int sCounter;
    public static Interpolator sDecelerateInterpolator;
    public static String sIndexLabel;
    public static float sScale;
    public static String sLastErrorMessage;
    /**
     * Handler bound to the main Looper, created by ensureMainHandler on first need and reused by
     * runOnMainThread, postDelayedOnMain and removeMainCallbacks; removeMainCallbacks can cancel
     * only runnables that went through this same Handler.
     */
    public static Handler sMainHandler;
    public static String sDownloadTag;
    public static int sFlags;
    public static long sLastTime;
    @SuppressLint("StaticFieldLeak")
    public static Context sContext;
    public static Interpolator sAccelerateInterpolator;
    public static Interpolator sLinearInterpolator;
    /**
     * Started lazily by runOnBackground under the class lock and not replaced afterwards, so every
     * runnable passed to runOnBackground goes to the same executor.
     */
    public static BackgroundExecutor sBackgroundExecutor;
    public static boolean sInitialized;

    /**
     * Picks the check by API level: from API 24 it asks NotificationManager directly; on API 23
     * alone it calls the int-based AppOpsManager.checkOpNoThrow(op, uid, package) by reflection
     * with the OP_POST_NOTIFICATION constant and treats only MODE_ALLOWED as enabled. Below 23,
     * and whenever the reflective call fails for any listed reason, it reports true.
     */
    public static boolean isNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getSystemService(NotificationManager.class).areNotificationsEnabled();
        }
        if (isMarshmallowOrLater()) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
            try {
                Class appOpsClass = appOpsManager.getClass();
                // The reflected method takes (int, int, String), so the first two parameter types
                // are both int.
                Class[] paramTypes = new Class[3];
                paramTypes[1] = paramTypes[0] = int.class;
                paramTypes[2] = String.class;
                return (Integer) appOpsClass.getMethod("checkOpNoThrow", paramTypes)
                        .invoke(appOpsManager,
                                (Integer) appOpsManager.getClass().getDeclaredField("OP_POST_NOTIFICATION")
                                        .get(Integer.class),
                                context.getApplicationInfo().uid,
                                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
            } catch (NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException e) {
                e.printStackTrace();
                return true;
            }
        }
        return true;
    }

    /**
     * Advances the iterator until a match, leaving it just past the first match or fully drained
     * when there is none; a null element is compared by identity, any other element by its own
     * equals method with the iterated value as argument.
     */
    public static boolean iteratorContains(Iterator<?> iterator, Object element) {
        if (element == null) {
            while (iterator.hasNext()) {
                if (iterator.next() == null) {
                    return true;
                }
            }
        } else {
            while (iterator.hasNext()) {
                if (element.equals(iterator.next())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Accepts any range with 0 <= start <= end <= size, including an empty range where start
     * equals end. The message names the first broken bound: a start outside [0, size] is reported
     * first, then an end outside [0, size], otherwise the ordering; for example start 2, end 1,
     * size 5 gives "end index (1) must not be less than start index (2)".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start >= 0 && start <= size
                    ? end >= 0 && end <= size
                    ? formatMessage("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
                    Integer.valueOf(start)) : badPositionIndex(end, size, "end index")
                    : badPositionIndex(start, size, "start index"));
        }
    }

    /**
     * Looks the model up in the activity's own ViewModelStore through the application-aware
     * factory, so repeated calls for the same activity and class return the same instance until
     * that store is cleared, and a missing model is constructed with the activity's Application.
     */
    @NotNull
    public static final <T extends AndroidViewModel> T getAndroidViewModel(@NotNull FragmentActivity activity, @NotNull Class<T> name) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        ViewModel model = new ViewModelProvider(activity.getViewModelStore(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication())).get(name);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(viewMo\u2026e(application)).get(name)");
        AndroidViewModel androidViewModel = (AndroidViewModel) model;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return (T) androidViewModel;
    }

    /**
     * Returns the sole element. An empty iterable fails inside Iterator.next with
     * NoSuchElementException, and more than one element fails with IllegalArgumentException whose
     * message lists at most five elements; for seven elements a to g the message is "expected one
     * element but was: <a, b, c, d, e, ...>".
     */
    public static <T> T getOnlyElement(Iterable<T> iterable) {
        Iterator<T> iterator = iterable.iterator();
        T first = iterator.next();
        if (!iterator.hasNext()) {
            return first;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("expected one element but was: <");
        builder.append(first);
        // Appends at most four elements after the first, then adds ", ..." only if still more
        // remain, keeping the message short for large inputs.
        for (int i = 0; i < 4 && iterator.hasNext(); i++) {
            builder.append(", ");
            builder.append(iterator.next());
        }
        if (iterator.hasNext()) {
            builder.append(", ...");
        }
        builder.append('>');
        throw new IllegalArgumentException(builder.toString());
    }

    /**
     * Returns null unless pm is non-null, path is non-empty and ends with ".apk" (case-sensitive),
     * and the file exists. Size, the two formatted size texts and the modification time come from
     * the file itself, while appName and packageInfo are filled only when the package manager can
     * parse the archive, so a corrupt APK still yields an ApkInfo with those two left unset.
     */
    public static ApkInfo parseApkInfo(PackageManager pm, String path) {
        if (pm != null && path != null && !TextUtils.isEmpty(path) && path.endsWith(".apk")) {
            File file = new File(path);
            if (!file.exists()) {
                if (Build.BRAND.equals("examplebrand") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return null;
            }
            ApkInfo info = new ApkInfo();
            info.path = path;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            long fileSize = file.length();
            info.fileSize = fileSize;
            info.sizeText = SizeUtils.formatSize(fileSize);
            info.sizeTextScaled = SizeUtils.formatSizeWithScale(fileSize, 1);
            if (Build.BRAND.equals("examplebrand") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            info.lastModified = file.lastModified();
            for (int i = 0; i < 10; i++) {}
            // Flags 0 asks for basic package data only; a null result means the archive could not
            // be parsed, and the method still returns the file-based fields.
            PackageInfo pi = pm.getPackageArchiveInfo(path, 0);
            if (pi != null) {
                ApplicationInfo ai = pi.applicationInfo;
                if (ai != null) {
                    // Point the archive info at the file so the label can be loaded.
                    ai.sourceDir = path;
                    ai.publicSourceDir = path;
                    info.appName = pm.getApplicationLabel(ai).toString();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
                info.packageInfo = pi;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return info;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return null;
    }

    public static ToStringHelper toStringHelper(Object self) {
        return new ToStringHelper(self.getClass().getSimpleName(), null);
    }

    /**
     * Sets the color directly on the activity's window; unlike setStatusBarTint it changes no
     * flags and leaves the status-bar icon style alone.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        int sdkInt = Build.VERSION.SDK_INT;
        activity.getWindow().setStatusBarColor(color);
        if (Build.BRAND.equals("examplebrand") && System.currentTimeMillis() < sdkInt) {
            System.out.println("code to eat roast chicken");
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Copies src[offset, offset + length) to the front of dst following the
     * Collection.toArray(T[]) contract: a too-short dst is replaced by a new array of dst's
     * component type and exact length, and a longer dst gets a null written right after the copied
     * elements. With length 3 and a dst of length 5, dst[3] becomes null and dst[4] keeps its old
     * value.
     */
    public static <T> T[] toArrayRange(Object[] src, int offset, int length, T[] dst) {
        checkPositionIndexes(offset, offset + length, src.length);
        if (dst.length < length) {
            dst = newArray(dst, length);
        } else if (dst.length > length) {
            dst[length] = null;
        }
        System.arraycopy(src, offset, dst, 0, length);
        return dst;
    }

    public static <T> Predicate<T> inPredicate(Collection<? extends T> target) {
        return new Predicates$InPredicate<>(target, null);
    }

    /**
     * From API 26 it targets the app's notification settings page, passing the package name in the
     * APP_PACKAGE extra; below 26, or when no activity answers that action, it falls back to the
     * app-details screen from getAppDetailsIntent.
     */
    public static Intent getNotificationSettingsIntent(Context context) {
        Intent intent;
        if (isAndroidOreoOrLater()) {
            intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        } else {
            intent = null;
        }
        return intent == null || !canResolveIntent(context, intent) ? getAppDetailsIntent(context) : intent;
    }

    /**
     * Interpolates each ARGB channel separately with lerpInt, with bias 0 giving color1 and bias 1
     * giving color2; equal colors and those two exact biases return early without any channel
     * math. Blending alpha 0 with alpha 255 at bias 0.5 gives round(127.5) = 128 for that channel.
     * The bias is not clamped here.
     */
    public static int blendColor(int color1, int color2, float bias) {
        if (color1 == color2) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return color2;
        }
        if (bias == 0.0F) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return color1;
        }
        if (bias == 1.0F) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return color2;
        }
        int argb = Color.argb(lerpInt(Color.alpha(color1), Color.alpha(color2), bias),
                lerpInt(Color.red(color1), Color.red(color2), bias),
                lerpInt(Color.green(color1), Color.green(color2), bias),
                lerpInt(Color.blue(color1), Color.blue(color2), bias));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return argb;
    }

    /**
     * Returns first when it is non-null; otherwise second, and a null second throws
     * NullPointerException with the message "Both parameters are null".
     */
    public static <T> T firstNonNull(T first, T second) {
        if (first != null) {
            return first;
        }
        Objects.requireNonNull(second, "Both parameters are null");
        return second;
    }

    /**
     * Uses the paint's synthetic bold flag, which thickens the glyphs of the current typeface
     * without switching to a bold font, so the view's typeface stays as it is.
     */
    public static void setBoldText(TextView textView) {
        textView.getPaint().setFakeBoldText(true);
        if (Build.BRAND.equals("examplebrand") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Reports false when no WifiManager is available, otherwise whether the Wi-Fi radio is
     * switched on, which says nothing about being connected to a network.
     */
    public static final boolean isWifiEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
        boolean enabled = wifiManager != null && wifiManager.isWifiEnabled();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return enabled;
    }

    /**
     * Passes null through unchanged; any other entry is wrapped so its accessors synchronize on
     * the given mutex.
     */
    public static Map.Entry synchronizedEntry(Map.Entry entry, Object mutex) {
        return entry == null ? null : new Synchronized$SynchronizedEntry<>(entry, mutex);
    }

    /**
     * True when either the GPS or the network provider is enabled; the LocationManager is assumed
     * present, since a null service would throw on the first provider check.
     */
    public static final boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService("location");
        boolean gpsEnabled = lm.isProviderEnabled("gps");
        boolean networkEnabled = lm.isProviderEnabled("network");
        boolean enabled = gpsEnabled || networkEnabled;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return enabled;
    }

    /**
     * Sizes the array from collection.size() before copying, so the collection must not grow
     * during the copy, or copyIterableToArray would write past the end.
     */
    public static Object[] collectionToArray(Collection<?> collection) {
        Object[] array = new Object[collection.size()];
        copyIterableToArray(collection, array);
        return array;
    }

    /**
     * Maps the current cursor row to an AppInfoBean, turning the integer flag columns into
     * booleans where only the value 1 counts as true. The package fields go into a new PackageInfo
     * rather than one from PackageManager, so it carries only the five stored values. Every named
     * column must exist in the cursor, since getColumnIndex returns -1 for a missing name.
     */
    public static AppInfoBean appInfoFromCursor(Cursor cursor) {
        AppInfoBean bean = new AppInfoBean();
        bean.setId(cursor.getLong(cursor.getColumnIndex("id")));
        bean.setAppName(cursor.getString(cursor.getColumnIndex("app_name")));
        bean.setInWhiteList(cursor.getInt(cursor.getColumnIndex("in_white_list")) == 1);
        bean.setInWhiteListUpdateTime(cursor.getLong(cursor.getColumnIndex("in_white_list_updatetime")));
        bean.setSystemApp(cursor.getInt(cursor.getColumnIndex("is_system_app")) == 1);
        bean.setNeedListenNotification(cursor.getInt(cursor.getColumnIndex("need_listen_notification")) == 1);
        PackageInfo info = new PackageInfo();
        info.packageName = cursor.getString(cursor.getColumnIndex("pkg_name"));
        info.versionCode = cursor.getInt(cursor.getColumnIndex("version_code"));
        info.versionName = cursor.getString(cursor.getColumnIndex("version_name"));
        info.firstInstallTime = cursor.getLong(cursor.getColumnIndex("first_install_time"));
        info.lastUpdateTime = cursor.getLong(cursor.getColumnIndex("last_update_time"));
        bean.setPackageInfo(info);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return bean;
    }

    /**
     * Deletes the MediaStore images row whose _data column equals path, then broadcasts a
     * MEDIA_SCANNER_SCAN_FILE intent for the file's Uri. It returns false for an empty path or a
     * missing file and true otherwise, whether or not a row was actually deleted; the file on disk
     * is not removed here.
     */
    public static boolean deleteMediaByPath(Context context, String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (!file.exists()) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return false;
            }
            context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{path});
            Intent mediaIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            mediaIntent.setData(Uri.fromFile(file));
            context.sendBroadcast(mediaIntent);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return true;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }

    /**
     * Changes only ASCII a to z and leaves every other character, including non-ASCII letters, as
     * it is. The outer loop only searches for a first lowercase letter, so a string without one
     * comes back as the same instance with no copy; from that point the char array is rewritten in
     * place. Flipping bit 0x20 turns a lowercase letter into its capital, for example 'a' (97) ^
     * 0x20 = 65 'A'.
     */
    public static String toUpperCaseAscii(String string) {
        int length = string.length();
        for (int i = 0; i < length; i++) {
            if (isLowerCaseLetter(string.charAt(i))) {
                char[] chars = string.toCharArray();
                for (; i < length; i++) {
                    char c = chars[i];
                    if (isLowerCaseLetter(c)) {
                        chars[i] = (char) (c ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return string;
    }

    /**
     * Boxing the two ints and formatting the template happen only when the check fails, so the
     * passing path builds no string.
     */
    public static void checkArgumentTwoInts(boolean expression, String template, int first, int second) {
        if (!expression) {
            throw new IllegalArgumentException(formatMessage(template, Integer.valueOf(first), Integer.valueOf(second)));
        }
    }

    /**
     * Resolves a filesystem path to a Uri another app can be given. It first looks for a persisted
     * URI grant whose string equals the tree Uri StoragePathUtils derives for this path. Without
     * one, it writes an empty string under a preference key chosen by volume (OTG, SD card or
     * other) and by whether the path is in a restricted directory, except that a non-restricted
     * path on other storage calls setTreeUri instead. The labeled block then fills uri by the
     * first route that applies, and only the OTG DocumentFile route can leave it null.
     */
    @Nullable
    public static final Uri getUriForPath(@NotNull Context context, @NotNull String path, @NotNull String applicationId) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(path, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(applicationId, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(path, StringDecryptor.decrypt(""));
        // The match is an exact string comparison, so a grant for a parent tree or the same tree
        // written differently does not count.
        String treeUri = StoragePathUtils.getTreeUri(context, path);
        List<UriPermission> persistedUriPermissions = context.getContentResolver().getPersistedUriPermissions();
        Intrinsics.checkNotNullExpressionValue(persistedUriPermissions, StringDecryptor.decrypt(""));
        boolean hasTreePermission = false;
        for (UriPermission permission : persistedUriPermissions) {
            if (Intrinsics.areEqual(permission.getUri().toString(), treeUri)) {
                hasTreePermission = true;
                break;
            }
        }
        if (!hasTreePermission) {
            Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
            Intrinsics.checkNotNullParameter(path, StringDecryptor.decrypt(""));
            Intrinsics.checkNotNullParameter("", StringDecryptor.decrypt(""));
            // Runs only without a matching grant; the OTG check comes before the SD-card check, so
            // a path that both helpers accept is handled as OTG.
            if (StoragePathUtils.isPathOnOtg(context, path)) {
                boolean restricted = StoragePathUtils.isRestrictedDir(path);
                BaseConfig config = StoragePathUtils.getConfig(context);
                if (restricted) {
                    Intrinsics.checkNotNullParameter("", StringDecryptor.decrypt(""));
                    config.prefs.edit().putString(StringDecryptor.decrypt(""), "").apply();
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                } else {
                    Intrinsics.checkNotNullParameter("", StringDecryptor.decrypt(""));
                    config.prefs.edit().putString(StringDecryptor.decrypt(""), "").apply();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            } else if (StoragePathUtils.isPathOnSdCard(context, path)) {
                boolean restricted = StoragePathUtils.isRestrictedDir(path);
                BaseConfig config = StoragePathUtils.getConfig(context);
                if (restricted) {
                    Intrinsics.checkNotNullParameter("", StringDecryptor.decrypt(""));
                    config.prefs.edit().putString(StringDecryptor.decrypt(""), "").apply();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                } else {
                    Intrinsics.checkNotNullParameter("", StringDecryptor.decrypt(""));
                    config.prefs.edit().putString(StringDecryptor.decrypt(""), "").apply();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            } else {
                boolean restricted = StoragePathUtils.isRestrictedDir(path);
                BaseConfig config = StoragePathUtils.getConfig(context);
                if (restricted) {
                    Intrinsics.checkNotNullParameter("", StringDecryptor.decrypt(""));
                    config.prefs.edit().putString(StringDecryptor.decrypt(""), "").apply();
                    for (int i = 0; i < 10; i++) {}
                } else {
                    config.setTreeUri("");
                }
            }
            for (int i = 0; i < 10; i++) {}
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        Uri uri;
        resolve:
        {
            // The tree route is taken only when a grant exists, the device is on API 30 or later,
            // and the path lies under one of RESTRICTED_DIRS on internal or SD-card storage;
            // otherwise control falls through to the OTG and plain-path routes below even when a
            // grant exists.
            if (hasTreePermission) {
                Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
                Intrinsics.checkNotNullParameter(path, StringDecryptor.decrypt(""));
                int sdkInt = Build.VERSION.SDK_INT;
                boolean isRPlus = sdkInt >= Build.VERSION_CODES.R;
                if (Build.BRAND.equals("examplebrand") && System.currentTimeMillis() < sdkInt) {
                    System.out.println("code to eat roast chicken");
                }
                boolean inRestrictedDir;
                if (isRPlus) {
                    Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
                    Intrinsics.checkNotNullParameter(path, StringDecryptor.decrypt(""));
                    Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
                    Iterable<String> restrictedDirs = StoragePathUtils.RESTRICTED_DIRS;
                    // Builds candidate prefixes by appending each RESTRICTED_DIRS entry to the
                    // stored internal path and, separately, to the SD-card path, then joins both
                    // lists into one.
                    ArrayList internalDirs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(restrictedDirs, 10));
                    for (String dir : restrictedDirs) {
                        internalDirs.add(Intrinsics.stringPlus(getStoredPath(context), dir));
                    }
                    Iterable<String> restrictedDirs2 = StoragePathUtils.RESTRICTED_DIRS;
                    ArrayList sdCardDirs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(restrictedDirs2, 10));
                    for (String dir : restrictedDirs2) {
                        sdCardDirs.add(Intrinsics.stringPlus(StoragePathUtils.getSdCardPath(context), dir));
                    }
                    List allDirs = CollectionsKt.plus(internalDirs, sdCardDirs);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    ArrayList allDirList = (ArrayList) allDirs;
                    boolean matches = false;
                    for (Object dir : allDirList) {
                        // The path, with trailing slashes removed and a fixed suffix appended,
                        // must start with a candidate prefix; the comparison is case-sensitive and
                        // the first match ends the search.
                        if (StringsKt.startsWith(Intrinsics.stringPlus(StringsKt.trimEnd(path, '/'), StringDecryptor.decrypt("")),
                                (String) dir, false)) {
                            matches = true;
                            break;
                        }
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    inRestrictedDir = matches;
                } else {
                    inRestrictedDir = false;
                }
                long currentTimeMillis = System.currentTimeMillis();
                long sdkVersion = Build.VERSION.SDK_INT;
                if (currentTimeMillis < sdkVersion) {
                    System.out.println("i am a java");
                }
                if (inRestrictedDir) {
                    Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
                    Intrinsics.checkNotNullParameter(path, StringDecryptor.decrypt(""));
                    Uri parsedTreeUri = Uri.parse(StoragePathUtils.getTreeUri(context, path));
                    Intrinsics.checkNotNull(parsedTreeUri, StringDecryptor.decrypt(""));
                    Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
                    Intrinsics.checkNotNullParameter(path, StringDecryptor.decrypt(""));
                    Intrinsics.checkNotNullParameter(path, StringDecryptor.decrypt(""));
                    Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
                    // Picks the volume root to strip: the stored internal path when path starts
                    // with it, else the SD-card path, else the OTG path, else a fixed fallback
                    // string; the substring below relies on the chosen root really being a prefix
                    // of path.
                    String basePath = StringsKt.startsWith(path, getStoredPath(context), false) ? getStoredPath(context)
                            : StoragePathUtils.isPathOnSdCard(context, path) ? StoragePathUtils.getSdCardPath(context)
                            : StoragePathUtils.isPathOnOtg(context, path) ? StoragePathUtils.getOtgPath(context)
                            : StringDecryptor.decrypt("");
                    if (System.currentTimeMillis() < sdkVersion) {
                        System.out.println("i am a java");
                    }
                    String relativePath = path.substring(basePath.length());
                    Intrinsics.checkNotNullExpressionValue(relativePath, StringDecryptor.decrypt(""));
                    char[] trimChars = new char[1];
                    boolean startFound = false;
                    trimChars[0] = '/';
                    Intrinsics.checkNotNullParameter(relativePath, "$this$trim");
                    Intrinsics.checkNotNullParameter(trimChars, "chars");
                    // Trims '/' from both ends of the relative path.
                    int end = relativePath.length() - 1;
                    int start = 0;
                    // Two-phase scan: while startFound is false, start advances over leading '/';
                    // once a non-'/' is seen, the same loop walks end backward over trailing '/',
                    // and end is then made exclusive. For "/DCIM/Camera/" start stops at 1, end
                    // stops at 11, and the substring [1, 12) is "DCIM/Camera"; a string of only
                    // slashes gives an empty result.
                    while (start <= end) {
                        boolean match = ArraysKt.contains(trimChars, relativePath.charAt(!startFound ? start : end));
                        if (!startFound) {
                            if (!match) {
                                startFound = true;
                                continue;
                            }
                            start++;
                            continue;
                        }
                        if (!match) {
                            break;
                        }
                        end--;
                    }
                    end++;
                    String trimmedPath = relativePath.subSequence(start, end).toString();
                    // The document id is the volume's storage id, a colon, and the trimmed
                    // relative path, so storage id S with "DCIM/Camera" gives "S:DCIM/Camera";
                    // buildDocumentUriUsingTree then places that id under the granted tree.
                    String documentId = OutlineHelper.concatWithChar(StoragePathUtils.getStorageId(context, path), ':',
                            trimmedPath);
                    long currentTimeMillis1 = System.currentTimeMillis();
                    long sdkVersion1 = Build.VERSION.SDK_INT;
                    if (currentTimeMillis1 < sdkVersion1) {
                        System.out.println("i am a java");
                    }
                    uri = DocumentsContract.buildDocumentUriUsingTree(parsedTreeUri, documentId);
                    Intrinsics.checkNotNullExpressionValue(uri, StringDecryptor.decrypt(""));
                    if (Build.BRAND.equals("examplebrand") && System.currentTimeMillis() < sdkVersion1) {
                        System.out.println("code to eat roast chicken");
                    }
                    break resolve;
                }
            }
            // Walks the saved OTG tree one path segment at a time with DocumentFile.findFile; a
            // missing segment leaves document null so the remaining segments are skipped, and any
            // exception in the walk also yields null.
            if (StoragePathUtils.isPathOnOtg(context, path)) {
                Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
                Intrinsics.checkNotNullParameter(path, StringDecryptor.decrypt(""));
                boolean onOtg = StoragePathUtils.isPathOnOtg(context, path);
                // Strips the volume root and then a single leading separator to get the relative
                // path; further leading separators are left for the split below.
                String relativePath = path.substring((onOtg ? StoragePathUtils.getOtgPath(context)
                        : StoragePathUtils.getSdCardPath(context)).length());
                Intrinsics.checkNotNullExpressionValue(relativePath, StringDecryptor.decrypt(""));
                String separator = File.separator;
                Intrinsics.checkNotNullExpressionValue(separator, StringDecryptor.decrypt(""));
                if (StringsKt.startsWith(relativePath, separator, false)) {
                    relativePath = relativePath.substring(1);
                    Intrinsics.checkNotNullExpressionValue(relativePath, StringDecryptor.decrypt(""));
                }
                DocumentFile document;
                try {
                    String treeUriString;
                    if (onOtg) {
                        treeUriString = StoragePathUtils.getConfig(context).prefs
                                .getString(StringDecryptor.decrypt(""), "");
                        Intrinsics.checkNotNull(treeUriString);
                        Intrinsics.checkNotNullExpressionValue(treeUriString, StringDecryptor.decrypt(""));
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    } else {
                        treeUriString = StoragePathUtils.getConfig(context).prefs
                                .getString(StringDecryptor.decrypt(""), "");
                        Intrinsics.checkNotNull(treeUriString);
                        Intrinsics.checkNotNullExpressionValue(treeUriString, StringDecryptor.decrypt(""));
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                    Uri parsedTreeUri = Uri.parse(treeUriString);
                    document = DocumentFile.fromTreeUri(context.getApplicationContext(), parsedTreeUri);
                    // Splits on a fixed delimiter and drops empty pieces, so doubled or trailing
                    // delimiters do not turn into lookups of an empty name.
                    Iterable parts = StringsKt.split(relativePath, new String[]{StringDecryptor.decrypt("")}, false, 0);
                    ArrayList nonEmptyParts = new ArrayList<>();
                    for (Object part : parts) {
                        if (((String) part).length() > 0) {
                            nonEmptyParts.add(part);
                        }
                    }
                    for (String part : (ArrayList<String>) nonEmptyParts) {
                        if (document == null) {
                            continue;
                        }
                        // findFile lists the current directory's children and matches by name, so
                        // each segment costs one directory listing.
                        document = document.findFile(part);
                    }
                } catch (Exception e) {
                    document = null;
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (document == null) {
                    uri = null;
                } else {
                    uri = document.getUri();
                }
            } else {
                // Plain-path route: a path whose parsed scheme equals a fixed value is returned
                // exactly as parsed; anything else is treated as a file and turned into a
                // MediaStore or FileProvider Uri.
                uri = Uri.parse(path);
                if (!Intrinsics.areEqual(uri.getScheme(), StringDecryptor.decrypt(""))) {
                    String uriString = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(uriString, StringDecryptor.decrypt(""));
                    // When the string starts with a fixed prefix the whole string is kept as the
                    // file path, otherwise only the Uri's path component is used.
                    String filePath = StringsKt.startsWith(uriString, StringDecryptor.decrypt(""), false) ? uri.toString()
                            : uri.getPath();
                    File file = new File(filePath);
                    Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
                    Intrinsics.checkNotNullParameter(file, StringDecryptor.decrypt(""));
                    Intrinsics.checkNotNullParameter(applicationId, StringDecryptor.decrypt(""));
                    Intrinsics.checkNotNullParameter(file, StringDecryptor.decrypt(""));
                    String absolutePath = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, StringDecryptor.decrypt(""));
                    Intrinsics.checkNotNullParameter(absolutePath, StringDecryptor.decrypt(""));
                    boolean isMedia;
                    // Each check short-circuits to isMedia = true: image or video type first, then
                    // one fixed suffix, then seven fixed extensions, then another fixed suffix,
                    // and last one fixed extension inside a folder whose name starts with a fixed
                    // prefix, all compared case-insensitively.
                    if (!MimeTypeUtils.isImage(absolutePath) && !MimeTypeUtils.isVideo(absolutePath)) {
                        Intrinsics.checkNotNullParameter(absolutePath, StringDecryptor.decrypt(""));
                        boolean firstMatch = StringsKt.endsWith(absolutePath, StringDecryptor.decrypt(""), true);
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        if (!firstMatch) {
                            Intrinsics.checkNotNullParameter(absolutePath, StringDecryptor.decrypt(""));
                            String[] extensions = {StringDecryptor.decrypt(""),
                                    StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                                    StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                                    StringDecryptor.decrypt(""), StringDecryptor.decrypt("")};
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                            boolean extensionMatch = false;
                            for (int i = 0; i < 7; i++) {
                                if (StringsKt.endsWith(absolutePath, extensions[i], true)) {
                                    extensionMatch = true;
                                    break;
                                }
                            }
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                            if (!extensionMatch) {
                                Intrinsics.checkNotNullParameter(absolutePath, StringDecryptor.decrypt(""));
                                boolean secondMatch = StringsKt.endsWith(absolutePath, StringDecryptor.decrypt(""), true);
                                if (Build.BRAND.equals("examplebrand") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("code to eat roast chicken");
                                }
                                if (!secondMatch) {
                                    Intrinsics.checkNotNullParameter(absolutePath, StringDecryptor.decrypt(""));
                                    Intrinsics.checkNotNullParameter(absolutePath, StringDecryptor.decrypt(""));
                                    // The extension is the text after the last occurrence of a
                                    // fixed separator, searched backward from the last index; with
                                    // no occurrence lastIndexOf gives -1 and the whole path is
                                    // taken.
                                    String extension = absolutePath.substring(StringsKt.lastIndexOf(absolutePath,
                                            StringDecryptor.decrypt(""), StringsKt.getLastIndex(absolutePath), false) + 1);
                                    Intrinsics.checkNotNullExpressionValue(extension, StringDecryptor.decrypt(""));
                                    if (67108864L > System.currentTimeMillis()) {
                                        System.out.println("i will go to cinema but not a kfc");
                                    }
                                    boolean inMatchingFolder;
                                    if (StringsKt.equals(extension, StringDecryptor.decrypt(""), true)) {
                                        File parentFile = new File(absolutePath).getParentFile();
                                        String name;
                                        inMatchingFolder = parentFile != null && (name = parentFile.getName()) != null
                                                && StringsKt.startsWith(name, StringDecryptor.decrypt(""), true);
                                    } else {
                                        inMatchingFolder = false;
                                    }
                                    if (67108864L > System.currentTimeMillis()) {
                                        System.out.println("i will go to cinema but not a kfc");
                                    }
                                    isMedia = inMatchingFolder;
                                } else {
                                    isMedia = true;
                                }
                            } else {
                                isMedia = true;
                            }
                        } else {
                            isMedia = true;
                        }
                    } else {
                        isMedia = true;
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    // Images and videos query their own MediaStore tables and other media a Files
                    // table; either way findMediaIdUri returns null when MediaStore has no row for
                    // the path.
                    if (isMedia) {
                        String mediaPath = file.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(mediaPath, StringDecryptor.decrypt(""));
                        Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
                        Intrinsics.checkNotNullParameter(mediaPath, StringDecryptor.decrypt(""));
                        Uri contentUri;
                        if (MimeTypeUtils.isImage(mediaPath)) {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        } else if (MimeTypeUtils.isVideo(mediaPath)) {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        } else {
                            contentUri = MediaStore.Files.getContentUri(StringDecryptor.decrypt(""));
                        }
                        Intrinsics.checkNotNullExpressionValue(contentUri, StringDecryptor.decrypt(""));
                        uri = findMediaIdUri(context, mediaPath, contentUri);
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    } else {
                        String otherPath = file.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(otherPath, StringDecryptor.decrypt(""));
                        Uri contentUri = MediaStore.Files.getContentUri(StringDecryptor.decrypt(""));
                        Intrinsics.checkNotNullExpressionValue(contentUri, StringDecryptor.decrypt(""));
                        uri = findMediaIdUri(context, otherPath, contentUri);
                    }
                    // Without a MediaStore row, the file is shared through FileProvider with an
                    // authority of applicationId plus a fixed suffix; that authority must match a
                    // provider the app declares, or getUriForFile throws.
                    if (uri == null) {
                        uri = FileProvider.getUriForFile(context,
                                Intrinsics.stringPlus(applicationId, StringDecryptor.decrypt("")), file);
                    }
                    Intrinsics.checkNotNull(uri);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }
            }
        }
        for (int i = 0; i < 10; i++) {}
        return uri;
    }

    /**
     * Throws IllegalArgumentException with template filled by formatMessage; the int is boxed only
     * on the failing path.
     */
    public static void checkArgumentInt(boolean expression, String template, int arg) {
        if (!expression) {
            throw new IllegalArgumentException(formatMessage(template, Integer.valueOf(arg)));
        }
    }

    /**
     * Consumes one element when present; an empty iterator yields defaultValue, which may itself
     * be null.
     */
    public static <T> T getNextOrDefault(Iterator<? extends T> iterator, T defaultValue) {
        return iterator.hasNext() ? iterator.next() : defaultValue;
    }

    /**
     * The long and the object fill the template's %s placeholders in that order, and only when the
     * check fails.
     */
    public static void checkArgumentLongObject(boolean expression, String template, long first, Object second) {
        if (!expression) {
            throw new IllegalArgumentException(formatMessage(template, Long.valueOf(first), second));
        }
    }

    /**
     * Reads availMem, in bytes, from a MemoryInfo snapshot taken through the application context's
     * ActivityManager.
     */
    public static long getAvailableMemory(Context context) {
        long availMem = OutlineHelper.getMemoryInfo((ActivityManager) context.getApplicationContext()
                .getSystemService("activity")).availMem;
        for (int i = 0; i < 10; i++) {}
        return availMem;
    }

    /**
     * Chooses a settings screen for the requested permissions. Only lists holding at least one
     * special permission can get a dedicated page: on API 30+ the exact trio
     * MANAGE_EXTERNAL_STORAGE, READ_ and WRITE_EXTERNAL_STORAGE maps to all-files access, and a
     * single special permission maps to its own page. Any other mix, and any null or empty list,
     * opens app details; [SYSTEM_ALERT_WINDOW] gives the overlay intent, while
     * [SYSTEM_ALERT_WINDOW, CAMERA] gives app details.
     */
    public static Intent getPermissionSettingsIntent(Context context, List<String> permissions) {
        if (permissions != null && !permissions.isEmpty() && containsSpecialPermission(permissions)) {
            // Size 3 with all three names contained means the list is exactly that trio, in any
            // order.
            if (isAndroidROrLater() && permissions.size() == 3
                    && permissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE")
                    && permissions.contains("android.permission.READ_EXTERNAL_STORAGE")
                    && permissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                return getAllFilesAccessIntent(context);
            }
            if (permissions.size() == 1) {
                String singlePermission = permissions.get(0);
                if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(singlePermission)) {
                    return getAllFilesAccessIntent(context);
                }
                if ("android.permission.REQUEST_INSTALL_PACKAGES".equals(singlePermission)) {
                    return getUnknownSourcesIntent(context);
                }
                if ("android.permission.SYSTEM_ALERT_WINDOW".equals(singlePermission)) {
                    return getOverlayPermissionIntent(context);
                }
                if ("android.permission.NOTIFICATION_SERVICE".equals(singlePermission)) {
                    return getNotificationSettingsIntent(context);
                }
                if ("android.permission.WRITE_SETTINGS".equals(singlePermission)) {
                    return getWriteSettingsIntent(context);
                }
            }
            return getAppDetailsIntent(context);
        }
        return getAppDetailsIntent(context);
    }

    /**
     * State variant: failure is reported as IllegalStateException, meaning the call came at the
     * wrong time rather than with a bad argument.
     */
    public static void checkStateInt(boolean expression, String template, int arg) {
        if (!expression) {
            throw new IllegalStateException(formatMessage(template, Integer.valueOf(arg)));
        }
    }

    /**
     * Reads the layout writeMultimap produces minus the leading key count, which the caller must
     * read first and pass as distinctKeys; for each key it reads the key, a value count and that
     * many values. Values are added through the live collection multimap.get returns, so the
     * multimap decides how duplicates are kept.
     */
    public static <K, V> void readMultimap(Multimap<K, V> multimap, ObjectInputStream stream, int distinctKeys) throws IOException,
            ClassNotFoundException {
        for (int i = 0; i < distinctKeys; i++) {
            Collection<V> values = multimap.get((K) stream.readObject());
            int valueCount = stream.readInt();
            for (int j = 0; j < valueCount; j++) {
                values.add((V) stream.readObject());
            }
        }
    }

    /**
     * Uses the target's bulk addAll when the source is itself a Collection and otherwise adds one
     * element at a time; the result is true if the target changed.
     */
    @CanIgnoreReturnValue
    public static <T> boolean addAllIterable(Collection<T> collection, Iterable<? extends T> iterable) {
        if (iterable instanceof Collection) {
            return collection.addAll((Collection) iterable);
        }
        Objects.requireNonNull(iterable);
        return addAllFromIterator(collection, iterable.iterator());
    }

    /**
     * Null views are ignored, and visibility is written only when the view is not already VISIBLE.
     */
    public static void showView(View view) {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Creates a list iterator over array[offset, offset + length) whose cursor starts at index,
     * counted from offset and allowed to equal length. A negative length throws
     * IllegalArgumentException, a bad range or index throws IndexOutOfBoundsException, and a zero
     * length returns the shared EMPTY iterator instead of a new object.
     */
    public static <T> AbstractListIterator<T> arrayIterator(T[] array, int offset, int length, int index) {
        checkArgumentSimple(length >= 0);
        checkPositionIndexes(offset, offset + length, array.length);
        checkPositionIndex(index, length);
        if (length == 0) {
            return (AbstractListIterator<T>) ArrayIterator.EMPTY;
        }
        return new ArrayIterator<>(array, offset, length, index);
    }

    /**
     * Reads from the "junk_clean" preferences file of the app instance held by CommonApp; -1 means
     * no clean time was ever stored.
     */
    public static long getLastCleanTime() {
        long lastCleanTime = CommonApp.getInstance().getApplication().getSharedPreferences("junk_clean", Context.MODE_PRIVATE)
                .getLong("last_clean_time", -1L);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return lastCleanTime;
    }

    /**
     * From API 26 it opens the per-app install-unknown-apps page for this package; below 26, or if
     * nothing resolves it, app details.
     */
    public static Intent getUnknownSourcesIntent(Context context) {
        Intent intent;
        if (isAndroidOreoOrLater()) {
            intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
            intent.setData(getPackageUri(context));
        } else {
            intent = null;
        }
        return intent == null || !canResolveIntent(context, intent) ? getAppDetailsIntent(context) : intent;
    }

    /**
     * Returns true only when the permission is denied and
     * Activity.shouldShowRequestPermissionRationale returns false for it, a state that covers both
     * a permission never requested and one whose prompts are suppressed. Below API 23, special
     * permissions, and names that do not exist on the running level return false. Before API 29
     * ACTIVITY_RECOGNITION is judged by BODY_SENSORS, and before API 26 READ_PHONE_NUMBERS by
     * READ_PHONE_STATE, while the rationale query still uses the original name.
     */
    public static boolean shouldShowPermissionRationale(Activity activity, String permission) {
        if (!isMarshmallowOrLater()) {
            return false;
        }
        if (isSpecialPermission(permission)) {
            return false;
        }
        if (!isAndroidQOrLater()) {
            if ("android.permission.ACCESS_BACKGROUND_LOCATION".equals(permission)
                    || "android.permission.ACCESS_MEDIA_LOCATION".equals(permission)) {
                return false;
            }
            if ("android.permission.ACTIVITY_RECOGNITION".equals(permission)) {
                return activity.checkSelfPermission("android.permission.BODY_SENSORS") == PackageManager.PERMISSION_DENIED
                        && !activity.shouldShowRequestPermissionRationale(permission);
            }
        }
        if (!isAndroidPOrLater() && "android.permission.ACCEPT_HANDOVER".equals(permission)) {
            return false;
        }
        if (!isAndroidOreoOrLater()) {
            if ("android.permission.ANSWER_PHONE_CALLS".equals(permission)) {
                return false;
            }
            if ("android.permission.READ_PHONE_NUMBERS".equals(permission)) {
                return activity.checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_DENIED
                        && !activity.shouldShowRequestPermissionRationale(permission);
            }
        }
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED && !activity.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Returns the UTF-8 text stored under one fixed ID in the APK Signing Block, or null when the
     * file cannot be read, has no signing block, lacks that ID or decoding fails. The channel and
     * the file are both closed in the finally block, and failures while closing are ignored.
     */
    public static String readApkChannelId(File apk) {
        String channel = null;
        Map<Integer, ByteBuffer> signingBlock = null;
        try {
            RandomAccessFile apkFile = null;
            FileChannel fileChannel = null;
            try {
                apkFile = new RandomAccessFile(apk, "r");
                fileChannel = apkFile.getChannel();
                // findApkSigningBlock returns the block buffer together with its file offset; only
                // the buffer is used here.
                signingBlock = parseSigningBlockEntries(findApkSigningBlock(fileChannel).first);
            } catch (IOException e) {
                // An unreadable APK has no channel block.
            } finally {
                if (fileChannel != null) {
                    try {
                        fileChannel.close();
                    } catch (IOException e) {}
                }
                if (apkFile != null) {
                    try {
                        apkFile.close();
                    } catch (IOException e) {}
                }
            }
        } catch (SignatureNotFoundException e) {
            signingBlock = null;
        }
        byte[] jsonAsBytes;
        ByteBuffer byteBuffer;
        if (signingBlock != null && (byteBuffer = signingBlock.get(1903654775)) != null) {
            // The value is a slice sharing the block's backing array, so its bytes sit at position
            // + arrayOffset up to limit + arrayOffset of that array; copying that range yields
            // exactly the value bytes.
            byte[] array = byteBuffer.array();
            int arrayOffset = byteBuffer.arrayOffset();
            jsonAsBytes = Arrays.copyOfRange(array, byteBuffer.position() + arrayOffset, byteBuffer.limit() + arrayOffset);
        } else {
            jsonAsBytes = null;
        }
        if (jsonAsBytes != null) {
            try {
                channel = new String(jsonAsBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return channel;
    }

    /**
     * When the target file already exists and forceReDownload is false, posts a completed snapshot
     * carrying the file length and returns true; otherwise nothing is posted and it returns false.
     * Lengths above Integer.MAX_VALUE need the large snapshot types, for example a
     * 3,000,000,000-byte file, while smaller lengths are cast to int, and flowDirectly picks the
     * flow-directly variant of either size.
     */
    public static boolean notifyIfAlreadyDownloaded(int id, String path, boolean forceReDownload, boolean flowDirectly) {
        if (forceReDownload) {
            return false;
        }
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                MessageSnapshotFlow snapshotFlow = MessageSnapshotFlow.HolderClass.INSTANCE;
                long length = file.length();
                snapshotFlow.inflow(length > Integer.MAX_VALUE
                        ? flowDirectly ? new LargeMessageSnapshot.CompletedFlowDirectlySnapshot(id, true, length)
                        : new LargeMessageSnapshot.CompletedSnapshot(id, true, length)
                        : flowDirectly ? new SmallMessageSnapshot.CompletedFlowDirectlySnapshot(id, true, (int) length)
                        : new SmallMessageSnapshot.CompletedSnapshot(id, true, (int) length));
                return true;
            }
        }
        return false;
    }

    /**
     * Removes every remaining element through Iterator.remove, so the iterator must support
     * removal or the first call throws UnsupportedOperationException.
     */
    public static void drainIterator(Iterator<?> iterator) {
        Objects.requireNonNull(iterator);
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    /**
     * Long variant of checkArgumentInt; the value is boxed only when the check fails.
     */
    public static void checkArgumentLong(boolean expression, String template, long arg) {
        if (!expression) {
            throw new IllegalArgumentException(formatMessage(template, Long.valueOf(arg)));
        }
    }

    /**
     * Checks only the first length slots, so entries at or beyond length may be null; the first
     * null found throws NullPointerException with a message built from "at index " and its
     * position.
     */
    @CanIgnoreReturnValue
    public static Object[] checkElementsNotNull(Object[] array, int length) {
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException(OutlineHelper.concatInt("at index ", i));
            }
        }
        return array;
    }

    /**
     * Answers whether a permission is effectively held. Below API 23 everything counts as granted.
     * Each special permission has its own system query: all-files access on API 30+ (older levels
     * check the storage permission group), install-unknown-apps on API 26+, the overlay and
     * write-settings checks, and the notification switch via isNotificationEnabled. Names that do
     * not exist on the running level are treated as granted or mapped to an older equivalent, such
     * as BODY_SENSORS for ACTIVITY_RECOGNITION before API 29; everything else uses
     * checkSelfPermission.
     */
    public static boolean hasPermission(Context context, String permission) {
        if (!isMarshmallowOrLater()) {
            return true;
        }
        if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)) {
            return isAndroidROrLater() ? Environment.isExternalStorageManager()
                    : PermissionHelper.isGranted(context, PermissionConstants.Group.STORAGE);
        }
        if ("android.permission.REQUEST_INSTALL_PACKAGES".equals(permission)) {
            return isAndroidOreoOrLater() ? context.getPackageManager().canRequestPackageInstalls() : true;
        }
        if ("android.permission.SYSTEM_ALERT_WINDOW".equals(permission)) {
            return isMarshmallowOrLater() ? Settings.canDrawOverlays(context) : true;
        }
        if ("android.permission.NOTIFICATION_SERVICE".equals(permission)) {
            return isNotificationEnabled(context);
        }
        if ("android.permission.WRITE_SETTINGS".equals(permission)) {
            return isMarshmallowOrLater() ? Settings.System.canWrite(context) : true;
        }
        if (!isAndroidQOrLater()) {
            if ("android.permission.ACCESS_BACKGROUND_LOCATION".equals(permission)
                    || "android.permission.ACCESS_MEDIA_LOCATION".equals(permission)) {
                return true;
            }
            if ("android.permission.ACTIVITY_RECOGNITION".equals(permission)) {
                return context.checkSelfPermission("android.permission.BODY_SENSORS") == PackageManager.PERMISSION_GRANTED;
            }
        }
        if (!isAndroidPOrLater() && "android.permission.ACCEPT_HANDOVER".equals(permission)) {
            return true;
        }
        if (!isAndroidOreoOrLater()) {
            if ("android.permission.ANSWER_PHONE_CALLS".equals(permission)) {
                return true;
            }
            if ("android.permission.READ_PHONE_NUMBERS".equals(permission)) {
                return context.checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED;
            }
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns an existing PeekingImpl as it is, so wrapping twice does not stack wrappers or lose
     * an element already peeked.
     */
    public static <T> PeekingIterator<T> peekingIterator(Iterator<? extends T> iterator) {
        if (iterator instanceof PeekingImpl) {
            return (PeekingImpl) iterator;
        }
        return new PeekingImpl<>(iterator);
    }

    /**
     * From API 30 it opens this app's all-files-access page; below 30, or if nothing resolves it,
     * app details.
     */
    public static Intent getAllFilesAccessIntent(Context context) {
        Intent intent;
        if (isAndroidROrLater()) {
            intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
            intent.setData(getPackageUri(context));
        } else {
            intent = null;
        }
        return intent == null || !canResolveIntent(context, intent) ? getAppDetailsIntent(context) : intent;
    }

    /**
     * Combines a source spliterator with a function that turns each source element into its own
     * spliterator. SUBSIZED or SORTED in characteristics is rejected with IllegalArgumentException
     * before anything is built, and estimatedSize is only passed on as the size estimate.
     */
    public static <F, T> Spliterator<T> flatMapSpliterator(Spliterator<F> fromSpliterator,
            Function<? super F, Spliterator<T>> function, int characteristics, long estimatedSize) {
        checkArgumentMessage((characteristics & Spliterator.SUBSIZED) == 0, "flatMap does not support SUBSIZED characteristic");
        checkArgumentMessage((characteristics & Spliterator.SORTED) == 0, "flatMap does not support SORTED characteristic");
        Objects.requireNonNull(fromSpliterator);
        return new FlatMapSpliterator(null, fromSpliterator, characteristics, estimatedSize, function);
    }

    /**
     * On API 30+ no package Uri is attached to the overlay action; below API 23, or when nothing
     * resolves the intent, app details is returned.
     */
    public static Intent getOverlayPermissionIntent(Context context) {
        Intent intent;
        if (isMarshmallowOrLater()) {
            intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
            if (!isAndroidROrLater()) {
                intent.setData(getPackageUri(context));
            }
        } else {
            intent = null;
        }
        return intent == null || !canResolveIntent(context, intent) ? getAppDetailsIntent(context) : intent;
    }

    /**
     * Stops at the first permission hasPermission rejects; an empty list returns true, as does any
     * list below API 23.
     */
    public static boolean hasAllPermissions(Context context, List<String> permissions) {
        if (!isMarshmallowOrLater()) {
            return true;
        }
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null value reuses the shared NULL future instead of allocating one; any other value gets a
     * new already-completed future.
     */
    public static <V> ListenableFuture<V> immediateFuture(V value) {
        if (value == null) {
            return (ListenableFuture<V>) ImmediateFuture.ImmediateSuccessfulFuture.NULL;
        }
        return new ImmediateFuture.ImmediateSuccessfulFuture<>(value);
    }

    /**
     * Used by getDone; the argument goes through String.valueOf, so a null argument prints as
     * "null".
     */
    public static void checkStateObject(boolean expression, String template, Object arg) {
        if (!expression) {
            throw new IllegalStateException(formatMessage(template, arg));
        }
    }

    /**
     * Reads through SharedPrefs, returning defaultValue when the key has no stored value.
     */
    public static boolean getBooleanValue(String key, boolean defaultValue) {
        boolean value = SharedPrefs.getBoolean(key, defaultValue);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    /**
     * When the monitor reports the model as already downloading, posts a warn snapshot with the
     * model's progress and total and returns true. The large types are chosen when total exceeds
     * Integer.MAX_VALUE; otherwise soFar and total are both cast to int.
     */
    public static boolean notifyIfDownloading(int id, FileDownloadModel model, ThreadPoolMonitor monitor, boolean flowDirectly) {
        if (monitor.isDownloading(model)) {
            MessageSnapshotFlow snapshotFlow = MessageSnapshotFlow.HolderClass.INSTANCE;
            long soFar = model.getSoFar();
            long total = model.total;
            snapshotFlow.inflow(total > Integer.MAX_VALUE
                    ? flowDirectly ? new LargeMessageSnapshot.WarnFlowDirectlySnapshot(id, soFar, total)
                    : new LargeMessageSnapshot.WarnMessageSnapshot(id, soFar, total)
                    : flowDirectly ? new SmallMessageSnapshot.WarnFlowDirectlySnapshot(id, (int) soFar, (int) total)
                    : new SmallMessageSnapshot.WarnMessageSnapshot(id, (int) soFar, (int) total));
            return true;
        }
        return false;
    }

    /**
     * GONE rather than INVISIBLE, so the view also gives up its layout space; null views are
     * ignored.
     */
    public static void hideView(View view) {
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void checkStateLong(boolean expression, String template, long arg) {
        if (!expression) {
            throw new IllegalStateException(formatMessage(template, Long.valueOf(arg)));
        }
    }

    /**
     * Scans /proc: only directories whose names parse as an int are treated as process ids, and
     * each is kept only if AndroidAppProcess can be built for it; entries that are not app
     * processes or cannot be read throw and are skipped.
     */
    public static List<AndroidAppProcess> getRunningProcesses() {
        ArrayList<AndroidAppProcess> processes = new ArrayList<>();
        for (File file : new File("/proc").listFiles()) {
            if (file.isDirectory()) {
                int pid;
                try {
                    pid = Integer.parseInt(file.getName());
                } catch (NumberFormatException e) {
                    continue;
                }
                try {
                    processes.add(new AndroidAppProcess(pid));
                } catch (AndroidAppProcess.NotAndroidAppProcessException | IOException e) {
                    // Not an app process; skipped.
                }
            }
        }
        return processes;
    }

    /**
     * Copies a non-Collection iterable into a new list first, so toArray(array) follows the
     * standard contract and reuses array when it is large enough.
     */
    public static <T> T[] toArrayFromIterable(Iterable<? extends T> iterable, T[] array) {
        return (T[]) (iterable instanceof Collection ? (Collection) iterable : Lists.newArrayList(iterable.iterator())).toArray(array);
    }

    /**
     * Returns null for a null package name, otherwise a ProcessInfo with the pid set. Memory is
     * the process's total private dirty size, which Debug.MemoryInfo reports in kilobytes, times
     * 1024 to get bytes, so 2048 kB gives 2,097,152. Name, system flag and PackageInfo come from
     * PackageManager; if the package lookup fails, the exception is printed and those fields stay
     * unset.
     */
    public static ProcessInfo createProcessInfo(Context context, int pid, String packageName) {
        String appName = null;
        if (packageName == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        ProcessInfo processInfo = new ProcessInfo();
        processInfo.pid = pid;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        ActivityManager am = (ActivityManager) context.getSystemService("activity");
        int[] pids = new int[1];
        int processPid = processInfo.pid;
        for (int i = 0; i < 10; i++) {}
        pids[0] = processPid;
        Debug.MemoryInfo[] memoryInfos = am.getProcessMemoryInfo(pids);
        if (memoryInfos != null && memoryInfos.length > 0) {
            processInfo.setMemorySize(memoryInfos[0].getTotalPrivateDirty() * 1024L);
        }
        PackageInfo packageInfo = null;
        try {
            PackageManager pm = context.getPackageManager();
            packageInfo = pm.getPackageInfo(packageName, 0);
            ApplicationInfo ai = packageInfo.applicationInfo;
            if (ai != null) {
                String label = pm.getApplicationLabel(ai).toString();
                if (label != null) {
                    appName = label;
                }
                processInfo.appName = appName;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                int flags = ai.flags;
                // An app counts as system when it is preinstalled or is an update to a
                // preinstalled app.
                processInfo.isSystemApp = (flags & ApplicationInfo.FLAG_SYSTEM) != 0 || (flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        processInfo.packageInfo = packageInfo;
        if (Build.BRAND.equals("examplebrand") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return processInfo;
    }

    /**
     * Builds the message for a position outside [0, size], with desc naming the bound, such as
     * "start index": a negative index is described as negative, otherwise as greater than size. A
     * negative size throws IllegalArgumentException instead of producing a message.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return formatMessage("%s (%s) must not be negative", desc, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException(OutlineHelper.concatInt("negative size: ", size));
        }
        return formatMessage("%s (%s) must not be greater than size (%s)", desc, index, size);
    }

    /**
     * Stream layout: the number of distinct keys, then for each key the key object, its value
     * count and each value; readMultimap reads it back after the caller has read the leading
     * count.
     */
    public static <K, V> void writeMultimap(Multimap<K, V> multimap, ObjectOutputStream stream) throws IOException {
        stream.writeInt(multimap.asMap().size());
        for (Map.Entry<K, Collection<V>> entry : multimap.asMap().entrySet()) {
            stream.writeObject(entry.getKey());
            stream.writeInt(entry.getValue().size());
            for (V value : entry.getValue()) {
                stream.writeObject(value);
            }
        }
    }

    /**
     * Layout: the distinct element count, then each element followed by its int count;
     * readMultiset expects the caller to have read the leading count.
     */
    public static <E> void writeMultiset(Multiset<E> multiset, ObjectOutputStream stream) throws IOException {
        stream.writeInt(multiset.entrySet().size());
        for (Multiset.Entry<E> entry : multiset.entrySet()) {
            stream.writeObject(entry.getElement());
            stream.writeInt(entry.getCount());
        }
    }

    /**
     * Returns the number and unit separately. Below 1024 it is bytes; below 1 MiB whole kilobytes
     * by integer division; up to 1 GiB megabytes with fewer decimals as size grows; from 1 GiB
     * gigabytes with one decimal. For example 2048 gives ("2", "KB"), 5,242,880 gives ("5.00",
     * "MB"), 52,428,800 gives ("50.0", "MB"), 524,288,000 gives ("500", "MB") and 2,147,483,648
     * gives ("2.0", "GB").
     */
    public static kotlin.Pair<String, String> formatFileSize(long size) {
        String unit = "MB";
        String value;
        if (size < 1024L) {
            value = OutlineHelper.concatLong("", size);
            unit = "Bytes";
        } else if (size < 1048576L) {
            value = OutlineHelper.newBuilder("").append(size / 1024L).toString();
            unit = "KB";
        } else if (size < 10485760L) {
            value = String.format("%.2f", Double.valueOf(size / 1.048576E06));
        } else if (size < 104857600L) {
            value = String.format("%.1f", Double.valueOf(size / 1.048576E06));
        } else if (size < 1073741824L) {
            value = OutlineHelper.newBuilder("").append(size / 1024L / 1024L).toString();
        } else {
            value = String.format("%.1f", Double.valueOf(size / 1.073741824E09));
            unit = "GB";
        }
        kotlin.Pair<String, String> formattedSize = new kotlin.Pair<>(value, unit);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return formattedSize;
    }

    /**
     * True only when the current wallpaper is a live wallpaper whose service class name is
     * ResetWallpaperService's and whose package is this app's, both compared case-insensitively; a
     * static wallpaper has no WallpaperInfo and gives false.
     */
    public static boolean isResetWallpaperActive(Context context) {
        WallpaperManager wpm = WallpaperManager.getInstance(context);
        int i = 0;
        if (wpm != null) {
            WallpaperInfo wpi = wpm.getWallpaperInfo();
            if (wpi != null && context != null
                    && ResetWallpaperService.class.getName().equalsIgnoreCase(wpi.getServiceName())
                    && context.getPackageName().equalsIgnoreCase(wpi.getPackageName())) {
                for (; i < 10; i++) {}
                return true;
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }

    /**
     * Returns null, not an empty list, when elements is null or empty, so callers must handle
     * null; otherwise a list sized exactly to the elements.
     */
    public static <T> ArrayList<T> newArrayList(T... elements) {
        if (elements != null && elements.length != 0) {
            ArrayList<T> list = new ArrayList<>(elements.length);
            for (T element : elements) {
                list.add(element);
            }
            return list;
        }
        return null;
    }

    /**
     * String.valueOf turns a null message into "null" rather than failing while the exception is
     * built.
     */
    public static void checkArgumentMessage(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * VERSION_CODES.O is API level 26.
     */
    public static boolean isAndroidOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * A null iterator throws NullPointerException first; an iterator that is already a
     * ReadOnlyIterator is returned as it is, and any other is wrapped in UnmodifiableIteratorView.
     */
    public static <T> ReadOnlyIterator<T> unmodifiableIterator(Iterator<? extends T> iterator) {
        Objects.requireNonNull(iterator);
        if (iterator instanceof ReadOnlyIterator) {
            return (ReadOnlyIterator) iterator;
        }
        return new UnmodifiableIteratorView(iterator);
    }

    /**
     * A null context returns null; otherwise the result depends on createProcessInfo, which also
     * returns null when the process has no package name.
     */
    public static ProcessInfo getProcessInfo(Context context, AndroidAppProcess process) {
        if (context != null) {
            ProcessInfo processInfo = createProcessInfo(context, process.pid, process.getPackageName());
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return processInfo;
        }
        if (Build.BRAND.equals("examplebrand") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return null;
    }

    /**
     * A missing key comes back as an empty string rather than null.
     */
    public static String getStringValue(String key) {
        String value = SharedPrefs.getString(key, "");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    /**
     * These five names are routed by hasPermission and getPermissionSettingsIntent to dedicated
     * system queries and settings pages, and shouldShowPermissionRationale returns false for them,
     * so a name added here needs a matching branch in both of the first two.
     */
    public static boolean isSpecialPermission(String permission) {
        return "android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)
                || "android.permission.REQUEST_INSTALL_PACKAGES".equals(permission)
                || "android.permission.SYSTEM_ALERT_WINDOW".equals(permission)
                || "android.permission.NOTIFICATION_SERVICE".equals(permission)
                || "android.permission.WRITE_SETTINGS".equals(permission);
    }

    /**
     * Renders as "Predicates." plus methodName and the elements in parentheses, separated by
     * commas without spaces, using each element's toString.
     */
    public static String predicateToString(String methodName, Iterable iterable) {
        StringBuilder builder = new StringBuilder("Predicates.");
        builder.append(methodName);
        builder.append('(');
        boolean first = true;
        for (Object element : iterable) {
            if (!first) {
                builder.append(',');
            }
            builder.append(element);
            first = false;
        }
        return builder.append(')').toString();
    }

    /**
     * Mirror of toUpperCaseAscii: only 'A' to 'Z' change by flipping bit 0x20, for example 'Q'
     * (81) ^ 0x20 = 113 'q', and a string without capitals is returned as the same instance.
     */
    public static String toLowerCaseAscii(String string) {
        int length = string.length();
        for (int i = 0; i < length; i++) {
            char ch = string.charAt(i);
            if (ch >= 'A' && ch <= 'Z') {
                char[] chars = string.toCharArray();
                for (; i < length; i++) {
                    char c = chars[i];
                    if (c >= 'A' && c <= 'Z') {
                        chars[i] = (char) (c ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return string;
    }

    /**
     * Reads a path from the config preferences under a fixed key. The fallback is the internal
     * storage path while the preferences lack a fixed marker key, and an empty string once they
     * contain it; the fallback is computed first but only returned when the value key itself is
     * missing.
     */
    @NotNull
    public static final String getStoredPath(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
        BaseConfig config = StoragePathUtils.getConfig(context);
        SharedPreferences prefs = config.prefs;
        String key = StringDecryptor.decrypt("");
        String defaultValue = config.prefs.contains(StringDecryptor.decrypt("")) ? ""
                : StoragePathUtils.getInternalStoragePath(config.context);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        String storedPath = prefs.getString(key, defaultValue);
        Intrinsics.checkNotNull(storedPath);
        Intrinsics.checkNotNullExpressionValue(storedPath, StringDecryptor.decrypt(""));
        for (int i = 0; i < 10; i++) {}
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return storedPath;
    }

    /**
     * Returns the reference so it can be checked and used in one expression; the message object is
     * turned into text only on failure.
     */
    @CanIgnoreReturnValue
    public static <T> T checkNotNullWithMessage(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * Hands the runnable to the executor of the AppExecutors holder instance; unlike
     * runOnBackground it does not touch the lazily started background executor.
     */
    public static void executeOnPool(Runnable runnable) {
        AppExecutors executors = AppExecutors.Holder.INSTANCE;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        executors.executor.execute(runnable);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (Build.BRAND.equals("examplebrand") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Stroke width 1 pixel through applyTextOutline; setTextOutlineThick uses 2.
     */
    public static void setTextOutlineThin(TextView textView) {
        applyTextOutline(textView, 1);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * A SortedSet gets the sorted wrapper so the result still offers sorted operations, guarded by
     * the same mutex.
     */
    public static Set synchronizedSet(Set set, Object mutex) {
        Synchronized$SynchronizedSet result;
        if (set instanceof SortedSet) {
            result = new Synchronized$SynchronizedSortedSet<>((SortedSet) set, mutex);
        } else {
            result = new Synchronized$SynchronizedSet<>(set, mutex);
        }
        return result;
    }

    /**
     * When bit 1 of defaults is set, the fixed home-flow background replaces resId;
     * applyBackground then applies it only if the home service has background styling enabled.
     */
    public static void setBackgroundWithDefault(View view, int resId, float widthRatio, float heightRatio, int defaults) {
        applyBackground(view, (defaults & 1) != 0 ? R$drawable.shape_home_flow_bg : resId);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Creates a new Gson for each call and lets Gson's exceptions propagate for malformed JSON; a
     * null json string yields null.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        Object result = new Gson().fromJson(json, cls);
        for (int i = 0; i < 10; i++) {}
        return (T) result;
    }

    /**
     * Picks a power-of-two hash table size: the highest power of two not above max(expectedSize,
     * 2), doubled when that count exceeds loadFactor times it, truncated to int. For example 3
     * with loadFactor 0.75 gives highestOneBit 2 and 3 > (int) 1.5 = 1, so 4; 4 with loadFactor
     * 1.0 stays 4.
     */
    public static int calculateTableSize(int expectedSize, double loadFactor) {
        int max = Math.max(expectedSize, 2);
        int highestOneBit = Integer.highestOneBit(max);
        if (max > (int) (loadFactor * highestOneBit)) {
            int doubled = highestOneBit << 1;
            // Shifting 2^30 left gives a non-positive int, which is mapped to 2^30 (1073741824),
            // the largest size allowed.
            return doubled <= 0 ? 1073741824 : doubled;
        }
        return highestOneBit;
    }

    public static boolean isConnectedToWifi(@androidx.annotation.Nullable WifiManager manager,
            @androidx.annotation.Nullable String ssid) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    /**
     * Converts with the system display metrics rather than an activity's, and truncates toward
     * zero: 10 dp at density 2.75 gives 27.5 and returns 27.
     */
    public static final int dpToPx(int dp) {
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return px;
    }

    /**
     * Shared fallback for every settings-intent builder here; it is returned without checking that
     * an activity can handle it.
     */
    public static Intent getAppDetailsIntent(Context context) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(getPackageUri(context));
        return intent;
    }

    /**
     * Wraps any collection in the plain synchronized wrapper; synchronizedCollectionOf picks a
     * more specific wrapper when one fits.
     */
    public static Collection synchronizedCollection(Collection collection, Object mutex) {
        return new Synchronized$SynchronizedCollection<>(collection, mutex, null);
    }

    /**
     * Reads through SharedPrefs, returning defaultValue when the key has no stored value.
     */
    public static int getIntValue(String key, int defaultValue) {
        int value = SharedPrefs.getInt(key, defaultValue);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    /**
     * Throws IllegalStateException naming the future when it is not yet done, so it never blocks;
     * a done future is read uninterruptibly, so a failed computation surfaces as
     * ExecutionException and a cancelled one as CancellationException.
     */
    @CanIgnoreReturnValue
    public static <V> V getDone(Future<V> future) throws ExecutionException {
        checkStateObject(future.isDone(), "Future was expected to be done: %s", future);
        return getUninterruptibly(future);
    }

    /**
     * Removes, through the iterator, every element contained in elementsToRemove and reports
     * whether anything was removed; each test uses the collection's own contains, so the cost
     * depends on that collection's type.
     */
    @CanIgnoreReturnValue
    public static boolean removeAll(Iterator<?> iterator, Collection<?> elementsToRemove) {
        Objects.requireNonNull(elementsToRemove);
        boolean modified = false;
        while (iterator.hasNext()) {
            if (elementsToRemove.contains(iterator.next())) {
                iterator.remove();
                modified = true;
            }
        }
        return modified;
    }

    /**
     * Positions may equal size, unlike element indexes: index 5 passes here for size 5 but fails
     * in checkElementIndex.
     */
    @CanIgnoreReturnValue
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionIndex(index, size, "index"));
        }
        return index;
    }

    /**
     * Tries three ways to get dark status-bar icons with the given color. First it looks up a
     * vendor window class by name and calls its setExtraFlags by reflection; if anything there
     * throws, DarkStatusBarHelper.setDarkMode is tried next. Only when both fail does it fall
     * back, on API 23 and later, to the platform light-status-bar flag with a transparent window
     * background and full-screen layout, and below 23 that fallback does nothing. Window flag
     * changes made before a reflective failure are kept.
     */
    public static void setStatusBarTint(Activity activity, int color) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean miuiApplied = true;
        try {
            Class layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            Class windowClass = activity.getWindow().getClass();
            // getInt on a static field ignores its object argument; the resulting flag is passed
            // as both int arguments of setExtraFlags.
            int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
            Class[] paramTypes = new Class[2];
            paramTypes[1] = paramTypes[0] = int.class;
            windowClass.getMethod("setExtraFlags", paramTypes).invoke(activity.getWindow(), darkModeFlag, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            miuiApplied = false;
        }
        if (miuiApplied && System.currentTimeMillis() < sdkInt) {
            System.out.println("i am a java");
        }
        if (!miuiApplied && !DarkStatusBarHelper.setDarkMode(activity, true)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                activity.getWindow().setStatusBarColor(color);
                // Let the first content view fit the system windows.
                View childView = ((ViewGroup) activity.getWindow().findViewById(android.R.id.content)).getChildAt(0);
                if (childView != null) {
                    childView.setFitsSystemWindows(true);
                    // requestApplyInsets dispatches the insets again, so the new fitsSystemWindows
                    // setting takes effect on the child now.
                    ViewCompat.requestApplyInsets(childView);
                }
            }
        } else {
            activity.getWindow().setStatusBarColor(color);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Does nothing unless the home service reports background styling enabled. The layout params
     * are read before and set again after setBackgroundResource, and setLayoutParams requests a
     * new layout pass for the view. The cast requires the view's params to be MarginLayoutParams,
     * otherwise ClassCastException is thrown.
     */
    public static final void applyBackground(@NotNull View view, int resId) {
        Intrinsics.checkNotNullParameter(view, StringDecryptor.decrypt(""));
        boolean enabled = ModuleServices.getInstance().getHomeService().isBackgroundStyleEnabled();
        int i = 0;
        if (!enabled) {
            for (; i < 10; i++) {}
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        view.setBackgroundResource(resId);
        if (layoutParams != null) {
            view.setLayoutParams(layoutParams);
        }
        for (; i < 10; i++) {}
    }

    /**
     * Mirror of removeAll: removes every element not contained in elementsToRetain and reports
     * whether anything was removed.
     */
    @CanIgnoreReturnValue
    public static boolean retainAll(Iterator<?> iterator, Collection<?> elementsToRetain) {
        Objects.requireNonNull(elementsToRetain);
        boolean modified = false;
        while (iterator.hasNext()) {
            if (!elementsToRetain.contains(iterator.next())) {
                iterator.remove();
                modified = true;
            }
        }
        return modified;
    }

    /**
     * The null check and start run under the class lock, so concurrent first callers create and
     * start exactly one executor; posting happens outside the lock, with true passed as post's
     * second argument.
     */
    public static void runOnBackground(Runnable runnable) {
        synchronized (CommonUtils.class) {
            if (sBackgroundExecutor == null) {
                (sBackgroundExecutor = new BackgroundExecutor()).start();
            }
        }
        sBackgroundExecutor.post(runnable, true);
        int i = 0;
        for (int j = 0; j < 10; j++) {}
        for (; i < 10; i++) {}
    }

    /**
     * Builds an intent with a fixed action and a ComponentName extra naming clazz, then starts it
     * for a result. If starting throws, the exception is printed and the calling activity's own
     * result is set to RESULT_OK instead.
     */
    public static void startActivityForResultSafe(Activity activity, Class<?> clazz, int requestCode) {
        Intent intent = new Intent(StringDecryptor.decrypt(""));
        intent.putExtra(StringDecryptor.decrypt(""), new ComponentName(activity, clazz));
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            activity.setResult(Activity.RESULT_OK);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Truncates toward zero to two decimals by formatting and reparsing: 3.14159 gives 3.14, 2.999
     * gives 2.99 and -1.239 gives -1.23. Locale.ROOT keeps the decimal separator a dot so
     * Double.parseDouble can read the text back in any device locale.
     */
    public static final double roundToTwoDecimal(double value) {
        DecimalFormat format = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        format.setRoundingMode(RoundingMode.DOWN);
        String formatted = format.format(value);
        Intrinsics.checkNotNullExpressionValue(formatted, "format.format(this)");
        double parsed = Double.parseDouble(formatted);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return parsed;
    }

    public static void checkFloat(float value) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * A null runnable is ignored. On the main thread the runnable runs synchronously unless
     * alwaysPostAsync is set; from any other thread, or when forced, it is queued on the shared
     * main Handler and runs after the current message finishes.
     */
    public static void runOnMainThread(Runnable runnable, boolean alwaysPostAsync) {
        if (runnable == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        ensureMainHandler();
        if (Looper.myLooper() == Looper.getMainLooper() && !alwaysPostAsync) {
            runnable.run();
        } else {
            sMainHandler.post(runnable);
        }
        if (Build.BRAND.equals("examplebrand") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Builds "package:" plus this app's package name, the Uri form the settings intents use to
     * open this app's page.
     */
    public static Uri getPackageUri(Context context) {
        return Uri.parse(OutlineHelper.newBuilder("package:").append(context.getPackageName()).toString());
    }

    /**
     * Locates the APK Signing Block that sits before the ZIP central directory.
     */
    public static Pair<ByteBuffer, Long> findApkSigningBlock(FileChannel channel) throws IOException, SignatureNotFoundException {
        // Rejects files shorter than 22 bytes, the EOCD record's minimum size, then tries comment
        // lengths 0 up to min(size - 22, 65535), so the record is looked for at size - 22 -
        // commentLength, nearest the end of the file first.
        long size = channel.size();
        if (size < 22L) {
            throw new IOException("APK too small for ZIP End of Central Directory (EOCD) record");
        }
        long maxCommentOffset = size - 22L;
        long maxCommentLength = Math.min(maxCommentOffset, 65535L);
        int commentLength = 0;
        while (true) {
            long commentLengthLong = commentLength;
            if (commentLengthLong > maxCommentLength) {
                throw new IOException("ZIP End of Central Directory (EOCD) record not found");
            }
            long eocdOffset = maxCommentOffset - commentLengthLong;
            ByteBuffer magicBuffer = ByteBuffer.allocate(4);
            channel.position(eocdOffset);
            channel.read(magicBuffer);
            ByteOrder order = ByteOrder.LITTLE_ENDIAN;
            magicBuffer.order(order);
            // The 4-byte little-endian signature must match, and the 2-byte comment length stored
            // at EOCD offset 20 must equal the candidate length; the second test keeps
            // signature-like bytes inside a comment from being taken as the record.
            if (magicBuffer.getInt(0) == 101010256) {
                ByteBuffer commentLengthBuffer = ByteBuffer.allocate(2);
                channel.position(eocdOffset + 20L);
                channel.read(commentLengthBuffer);
                commentLengthBuffer.order(order);
                short actualCommentLength = commentLengthBuffer.getShort(0);
                if (actualCommentLength == commentLength) {
                    ByteBuffer offsetBuffer = ByteBuffer.allocate(4);
                    offsetBuffer.order(order);
                    // size - commentLength - 6 is EOCD offset 16, where the 4-byte
                    // central-directory offset is stored.
                    channel.position(channel.size() - actualCommentLength - 6L);
                    channel.read(offsetBuffer);
                    long centralDirOffset = offsetBuffer.getInt(0);
                    if (centralDirOffset < 32L) {
                        throw new SignatureNotFoundException(OutlineHelper.concatLong(
                                "APK too small for APK Signing Block. ZIP Central Directory offset: ", centralDirOffset));
                    }
                    // The 24-byte footer right before the central directory holds the block size
                    // at offset 0 and two fixed 8-byte values at 8 and 16; a mismatch in either
                    // means there is no signing block.
                    channel.position(centralDirOffset - 24L);
                    ByteBuffer footer = ByteBuffer.allocate(24);
                    channel.read(footer);
                    footer.order(order);
                    if (footer.getLong(8) != 2334950737559900225L || footer.getLong(16) != 3617552046287187010L) {
                        throw new SignatureNotFoundException("No APK Signing Block before ZIP Central Directory");
                    }
                    long blockSizeInFooter = footer.getLong(0);
                    // The footer size counts everything after the leading 8-byte size field, so it
                    // must be at least 24, the footer itself, and small enough that the total
                    // still fits in an int.
                    if (blockSizeInFooter < footer.capacity() || blockSizeInFooter > 2147483639L) {
                        throw new SignatureNotFoundException(OutlineHelper.concatLong(
                                "APK Signing Block size out of range: ", blockSizeInFooter));
                    }
                    // The total adds back the leading size field: with the central directory at
                    // 4096 and a footer size of 1000, the block is 1008 bytes starting at 3088.
                    int totalSize = (int) (8L + blockSizeInFooter);
                    long blockOffset = centralDirOffset - totalSize;
                    if (blockOffset < 0L) {
                        throw new SignatureNotFoundException(OutlineHelper.concatLong(
                                "APK Signing Block offset out of range: ", blockOffset));
                    }
                    channel.position(blockOffset);
                    ByteBuffer block = ByteBuffer.allocate(totalSize);
                    channel.read(block);
                    block.order(order);
                    long blockSizeInHeader = block.getLong(0);
                    // The leading size field must equal the footer's copy, so a damaged or
                    // misplaced block is rejected.
                    if (blockSizeInHeader != blockSizeInFooter) {
                        throw new SignatureNotFoundException("APK Signing Block sizes in header and footer do not match: "
                                + blockSizeInHeader + " vs " + blockSizeInFooter);
                    }
                    // The buffer is returned little-endian, which parseSigningBlockEntries
                    // requires.
                    return new Pair<>(block, blockOffset);
                }
            }
            commentLength++;
        }
    }

    /**
     * VERSION_CODES.P is API level 28.
     */
    public static boolean isAndroidPOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * Java evaluates arguments left to right, so each element is read before its count, matching
     * the order writeMultiset uses; the caller passes the distinct count it read first.
     */
    public static <E> void readMultiset(Multiset<E> multiset, ObjectInputStream stream, int distinctElements) throws IOException,
            ClassNotFoundException {
        for (int i = 0; i < distinctElements; i++) {
            multiset.add((E) stream.readObject(), stream.readInt());
        }
    }

    /**
     * Empty URLs are ignored. Routing goes through ARouter with a RouteNavigationCallback; if
     * building or navigating throws, the exception is printed and a notifier is posted to the main
     * thread, RouteErrorNotifier when GlobalFlags is enabled and RouteFailNotifier otherwise.
     */
    public static void navigateByUrl(String url, Context context) {
        GlobalFlags.isEnabled();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            ARouter.getInstance().build(Uri.parse(url)).navigation(context, new RouteNavigationCallback());
        } catch (Exception e) {
            e.printStackTrace();
            if (GlobalFlags.isEnabled()) {
                runOnMain(new RouteErrorNotifier(context, e));
            } else {
                runOnMain(new RouteFailNotifier(context));
            }
        }
    }

    public static void checkArgumentObject(boolean expression, String template, Object arg) {
        if (!expression) {
            throw new IllegalArgumentException(formatMessage(template, arg));
        }
    }

    /**
     * Cancels pending posts of this runnable on the shared Handler only; a runnable already
     * running, or posted to another Handler, is unaffected.
     */
    public static void removeMainCallbacks(Runnable runnable) {
        if (runnable == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        ensureMainHandler();
        sMainHandler.removeCallbacks(runnable);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Message-less variant for checks whose failure needs no explanation.
     */
    public static void checkArgumentSimple(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * A service record without a ComponentName passes a null package name, which makes
     * createProcessInfo return null; a null context or record returns null directly.
     */
    public static ProcessInfo getServiceProcessInfo(Context context, ActivityManager.RunningServiceInfo runningServiceInfo) {
        if (context != null && runningServiceInfo != null) {
            ComponentName service = runningServiceInfo.service;
            String packageName = service != null ? service.getPackageName() : null;
            ProcessInfo processInfo = createProcessInfo(context, runningServiceInfo.pid, packageName);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return processInfo;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return null;
    }

    /**
     * Uses the runtime component type of reference, so a String[] passed as Object[] still
     * produces a String[]; the contents of reference are not copied.
     */
    public static <T> T[] newArray(T[] reference, int length) {
        return (T[]) Array.newInstance(reference.getClass().getComponentType(), length);
    }

    /**
     * True at the first special permission; a null or empty list gives false.
     */
    public static boolean containsSpecialPermission(List<String> permissions) {
        if (permissions != null && !permissions.isEmpty()) {
            for (String permission : permissions) {
                if (isSpecialPermission(permission)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A null packageInfo returns null. The name and system flag are set only when applicationInfo
     * is present, and packageInfo is stored either way.
     */
    public static AppInfoBean createAppInfoBean(PackageManager packageManager, PackageInfo packageInfo) {
        if (packageInfo == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return null;
        }
        AppInfoBean appInfoBean = new AppInfoBean();
        ApplicationInfo ai = packageInfo.applicationInfo;
        int i = 0;
        if (ai != null) {
            appInfoBean.setAppName(packageManager.getApplicationLabel(ai).toString());
            int flags = ai.flags;
            appInfoBean.setSystemApp((flags & ApplicationInfo.FLAG_SYSTEM) != 0 || (flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0);
        }
        appInfoBean.setPackageInfo(packageInfo);
        for (; i < 10; i++) {}
        return appInfoBean;
    }

    /**
     * Unwraps ContextWrapper layers through getBaseContext until a FragmentActivity appears. A
     * themed wrapper around an activity yields that activity; an application context ends at a
     * base context that is not a ContextWrapper, so null is returned, as it is for a null base
     * context.
     */
    public static FragmentActivity findFragmentActivity(Context context) {
        while (!(context instanceof FragmentActivity)) {
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
            if (context == null) {
                return null;
            }
        }
        return (FragmentActivity) context;
    }

    /**
     * Splits a signing block into ID-value pairs. The pairs region excludes the leading 8-byte
     * size and the 24-byte footer, so for a 1008-byte block it spans bytes 8 to 984. Each pair is
     * an 8-byte length covering a 4-byte ID plus the value, then the ID and the value; a bad
     * length throws SignatureNotFoundException naming the 1-based entry. Values are slices sharing
     * the block's storage, and a repeated ID overwrites the earlier value.
     */
    public static Map<Integer, ByteBuffer> parseSigningBlockEntries(ByteBuffer signingBlock) throws SignatureNotFoundException {
        if (signingBlock.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
        // end below 8 means the block is too short to hold anything between the size field and the
        // footer.
        int end = signingBlock.capacity() - 24;
        if (end < 8) {
            throw new IllegalArgumentException(OutlineHelper.concatIntPair("end < start: ", end, " < ", 8));
        }
        int capacity = signingBlock.capacity();
        if (end > signingBlock.capacity()) {
            throw new IllegalArgumentException(OutlineHelper.concatIntPair("end > capacity: ", end, " > ", capacity));
        }
        int originalLimit = signingBlock.limit();
        int originalPosition = signingBlock.position();
        int entryCount = 0;
        ByteBuffer pairs;
        // The block's position and limit are moved only to take the slice and are restored in
        // finally, so the caller's buffer state is unchanged.
        try {
            ((Buffer) signingBlock).position(0);
            ((Buffer) signingBlock).limit(end);
            ((Buffer) signingBlock).position(8);
            pairs = signingBlock.slice();
            pairs.order(signingBlock.order());
        } finally {
            ((Buffer) signingBlock).position(0);
            ((Buffer) signingBlock).limit(originalLimit);
            ((Buffer) signingBlock).position(originalPosition);
        }
        Map<Integer, ByteBuffer> idValues = new LinkedHashMap<>();
        while (pairs.hasRemaining()) {
            entryCount++;
            if (pairs.remaining() < 8) {
                throw new SignatureNotFoundException(OutlineHelper.concatInt(
                        "Insufficient data to read size of APK Signing Block entry #", entryCount));
            }
            long lenLong = pairs.getLong();
            if (lenLong < 4L || lenLong > Integer.MAX_VALUE) {
                throw new SignatureNotFoundException("APK Signing Block entry #" + entryCount + " size out of range: " + lenLong);
            }
            int len = (int) lenLong;
            // The next entry starts len bytes after the length field, independent of how far the
            // reads below advance.
            int nextEntryPosition = pairs.position() + len;
            if (len > pairs.remaining()) {
                throw new SignatureNotFoundException("APK Signing Block entry #" + entryCount + " size out of range: " + len
                        + ", available: " + pairs.remaining());
            }
            Integer id = pairs.getInt();
            len -= 4;
            if (len < 0) {
                throw new IllegalArgumentException(OutlineHelper.concatInt("size: ", len));
            }
            int limit = pairs.limit();
            int position = pairs.position();
            // The value spans len - 4 bytes after the ID; narrowing the limit lets slice cut
            // exactly that range, and the original limit is restored in finally.
            int valueEnd = len + position;
            if (valueEnd < position || valueEnd > limit) {
                throw new BufferUnderflowException();
            }
            ((Buffer) pairs).limit(valueEnd);
            ByteBuffer value;
            try {
                value = pairs.slice();
                value.order(pairs.order());
                ((Buffer) pairs).position(valueEnd);
            } finally {
                ((Buffer) pairs).limit(limit);
            }
            idValues.put(id, value);
            ((Buffer) pairs).position(nextEntryPosition);
        }
        return idValues;
    }

    /**
     * Writes through SharedPrefs; getBooleanValue reads it back.
     */
    public static void saveBooleanValue(String key, boolean value) {
        SharedPrefs.putBoolean(key, value);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Parses the channel text from the signing block as a JSON object and copies each top-level
     * key with getString, which converts non-string values to text. Returns null when there is no
     * channel block or the JSON is invalid.
     */
    public static Map<String, String> readJsonMap(File apk) {
        try {
            String json = readApkChannelId(apk);
            if (json == null) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(json);
            Iterator keys = jsonObject.keys();
            HashMap<String, String> map = new HashMap<>();
            while (keys.hasNext()) {
                String key = keys.next().toString();
                map.put(key, jsonObject.getString(key));
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Keeps calling get after each interrupt, remembering that one occurred, and sets the thread's
     * interrupt flag again in finally, so the wait is not cut short and the caller still sees the
     * interrupt afterwards.
     */
    @CanIgnoreReturnValue
    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Float version of dpToPx without truncation: 10 dp at density 2.75 returns 27.5.
     */
    public static final float dimenToPx(float dimen) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimen, Resources.getSystem().getDisplayMetrics());
        if (Build.BRAND.equals("examplebrand") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return px;
    }

    /**
     * Delegates to ChannelReader with the given context.
     */
    @Deprecated
    public static String getChannelName(Context context) {
        String channel = ChannelReader.getChannel(context);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return channel;
    }

    /**
     * Writes elements from index 0 without checking bounds itself, so array must be at least as
     * long as the iterable; slots after the last element keep their old values.
     */
    @CanIgnoreReturnValue
    public static Object[] copyIterableToArray(Iterable<?> iterable, Object[] array) {
        Iterator<?> iterator = iterable.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            array[i] = iterator.next();
            i++;
        }
        return array;
    }

    /**
     * A null object hashes as 0, and smear(0) is 0 because multiplying and rotating zero stay
     * zero.
     */
    public static int hashCodeOf(Object object) {
        return smear(object == null ? 0 : object.hashCode());
    }

    public static void setTextOutlineThick(TextView textView) {
        applyTextOutline(textView, 2);
        if (Build.BRAND.equals("examplebrand") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Uses decimal, 1000-based units. digitGroups is floor(log10(bytes) / 3): 1,500 gives 1 and a
     * scaled value of 1.5, 2,500,000 gives 2 and 2.5. The number is formatted with a fixed
     * DecimalFormat pattern and joined to units[digitGroups] by a space; zero and negative input
     * return a fixed string instead.
     */
    @NotNull
    public static final String formatBytesSi(long bytes) {
        if (bytes <= 0L) {
            String zero = StringDecryptor.decrypt("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return zero;
        }
        String[] units = {StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")};
        double value = bytes;
        int digitGroups = (int) (Math.log10(value) / Math.log10(1000.0));
        String formatted = new DecimalFormat(StringDecryptor.decrypt("")).format(value / Math.pow(1000.0, digitGroups)) + " "
                + units[digitGroups];
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return formatted;
    }

    /**
     * Both arguments are checked for null at once rather than when traversal starts.
     */
    public static <F, T> Spliterator<T> mapSpliterator(Spliterator<F> fromSpliterator, Function<? super F, ? extends T> function) {
        Objects.requireNonNull(fromSpliterator);
        Objects.requireNonNull(function);
        return new MappingSpliterator(fromSpliterator, function);
    }

    public static void checkStateWithObject(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /**
     * Used where a rounding mode of UNNECESSARY meets a value that is not exact.
     */
    public static void checkRoundingUnnecessary(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    /**
     * Fixed-size pool with an unbounded queue, so extra tasks wait rather than creating threads
     * beyond threadCount. allowCoreThreadTimeOut lets even core threads exit after 15 idle
     * seconds, so an idle pool holds no threads. threadCount must be at least 1, or the
     * ThreadPoolExecutor constructor throws IllegalArgumentException.
     */
    public static ThreadPoolExecutor newThreadPool(int threadCount, String nameFormat) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(threadCount, threadCount, 15L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
                new NamedThreadFactory(nameFormat));
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /**
     * Copies name, memory size, pid and PackageInfo from one process and starts the process list
     * with that single entry.
     */
    public static BoostAppInfo createBoostAppInfo(ProcessInfo processInfo) {
        BoostAppInfo info = new BoostAppInfo();
        String appName = processInfo.appName;
        long currentTimeMillis = System.currentTimeMillis();
        long sdkVersion = Build.VERSION.SDK_INT;
        if (currentTimeMillis < sdkVersion) {
            System.out.println("i am a java");
        }
        info.setAppName(appName);
        info.memorySize = processInfo.getMemorySize();
        if (System.currentTimeMillis() < sdkVersion) {
            System.out.println("i am a java");
        }
        info.setPid(processInfo.getPid());
        PackageInfo packageInfo = processInfo.packageInfo;
        if (System.currentTimeMillis() < sdkVersion) {
            System.out.println("i am a java");
        }
        info.setPackageInfo(packageInfo);
        ArrayList<ProcessInfo> subList = new ArrayList<>();
        subList.add(processInfo);
        info.setProcessInfoList(subList);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return info;
    }

    /**
     * Reads through SharedPrefs, returning defaultValue when the key has no stored value.
     */
    public static long getLongValue(String key, long defaultValue) {
        long value = SharedPrefs.getLong(key, defaultValue);
        if (Build.BRAND.equals("examplebrand") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return value;
    }

    /**
     * Keeps the RGB bits and replaces alpha with the old alpha scaled by alphaFactor and rounded:
     * 0x80FF0000 with 0.5 gives alpha round(128 * 0.5) = 64, so 0x40FF0000. Factors from 0 to 1
     * keep the new alpha within one byte.
     */
    public static int applyAlphaFactor(int color, float alphaFactor) {
        int result = color & 0xffffff | Math.round(Color.alpha(color) * alphaFactor) << 24;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Two nulls are equal; a null a with a non-null b is not, and b's equals is never called.
     */
    public static boolean equalsNullable(Object a, Object b) {
        return a == b || a != null && a.equals(b);
    }

    /**
     * Tries the path-based guess from MimeTypeUtils first and asks the ContentResolver only when
     * that gives an empty string; an IllegalStateException from the resolver is swallowed. An
     * empty result means neither source knew the type.
     */
    @NotNull
    public static final String getMimeType(@NotNull Context context, @NotNull Uri uri) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(uri, StringDecryptor.decrypt(""));
        String path = uri.getPath();
        String mimeType;
        if (path == null) {
            mimeType = "";
        } else {
            mimeType = MimeTypeUtils.getMimeType(path);
        }
        if (mimeType.length() == 0) {
            try {
                String type = context.getContentResolver().getType(uri);
                mimeType = type != null ? type : "";
            } catch (IllegalStateException e) {}
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return mimeType;
    }

    /**
     * Valid element indexes run from 0 to size - 1, so index 5 with size 5 fails with "index (5)
     * must be less than size (5)"; a non-negative index with a negative size throws
     * IllegalArgumentException instead.
     */
    @CanIgnoreReturnValue
    public static int checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return index;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                throw new IllegalArgumentException(OutlineHelper.concatInt("negative size: ", size));
            }
            message = formatMessage("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = formatMessage("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Math.getExponent returns MAX_EXPONENT + 1 for infinities and NaN, so this is true exactly
     * for finite values, zero and subnormals included.
     */
    public static boolean isFiniteExponent(double value) {
        return Math.getExponent(value) <= Double.MAX_EXPONENT;
    }

    /**
     * Queues even from the main thread; delayMillis counts from now, and a null runnable is
     * ignored.
     */
    public static void postDelayedOnMain(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        ensureMainHandler();
        sMainHandler.postDelayed(runnable, delayMillis);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Reads its own count, unlike readMultimap and readMultiset, then that many key and value
     * objects in that order, matching writeMap.
     */
    public static <K, V> void readMap(Map<K, V> map, ObjectInputStream stream) throws IOException,
            ClassNotFoundException {
        int size = stream.readInt();
        for (int i = 0; i < size; i++) {
            map.put((K) stream.readObject(), (V) stream.readObject());
        }
    }

    /**
     * A null activity is ignored. With isLight false, StatusBarHelper gets darkText true and a
     * fixed non-zero color value; with isLight true it gets false and 0.
     */
    public static void setTransparentStatusBar(Activity activity, boolean isLight) {
        if (activity == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        boolean darkText = !isLight;
        StatusBarHelper.setStatusBarStyle(activity, darkText, 0, darkText ? 855638016 : 0);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Zero is rejected along with negatives.
     */
    public static void checkPositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " must be positive but was: " + value);
        }
    }

    /**
     * Writes 1.0 into ValueAnimator's private static sDurationScale by reflection, so animators in
     * this process run at normal speed whatever scale was set before; any reflection failure is
     * printed and the scale stays as it was.
     */
    public static void resetAnimatorDurationScale() {
        try {
            Field durationScaleField = ValueAnimator.class.getDeclaredField("sDurationScale");
            durationScaleField.setAccessible(true);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            durationScaleField.setFloat(null, 1.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Negative widths become 0. FILL_AND_STROKE paints the stroke around the filled glyphs, so
     * each glyph grows by the stroke width.
     */
    public static void applyTextOutline(TextView textView, int width) {
        int i = 0;
        int strokeWidth = width < 0 ? 0 : width;
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(strokeWidth);
        for (; i < 10; i++) {}
    }

    /**
     * Consumes the iterator and counts in a long, returning Integer.MAX_VALUE for anything larger.
     */
    public static int iteratorSize(Iterator<?> iterator) {
        long count = 0L;
        while (iterator.hasNext()) {
            iterator.next();
            count += 1L;
        }
        return longToIntCapped(count);
    }

    /**
     * The key is checked before the value, so an entry with both null reports the key.
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException(OutlineHelper.concatObject("null key in entry: null=", value));
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /**
     * Forwards to the home service's handleIntent; sendIntentToBus uses dispatchIntent instead.
     */
    public static void sendIntentEvent(Intent intent) {
        ModuleServices.getInstance().getHomeService().handleIntent(intent);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Spreads hash bits: multiply by one constant, rotate left by 15, multiply by another, each
     * truncated to 32 bits, so hashes that differ only in high bits also differ in the low bits
     * used to pick buckets.
     */
    public static int smear(int hashCode) {
        return (int) (Integer.rotateLeft((int) (hashCode * -862048943L), 15) * 461845907L);
    }

    /**
     * Same as the typed overload but returns Object[].
     */
    public static Object[] toArrayFromIterable(Iterable<?> iterable) {
        return (iterable instanceof Collection ? (Collection) iterable : Lists.newArrayList(iterable.iterator())).toArray();
    }

    /**
     * A missing field is treated as a programming error and rethrown as AssertionError.
     */
    public static <T> FieldSetter<T> fieldRef(Class<T> clazz, String fieldName) {
        try {
            return new FieldSetter<>(clazz.getDeclaredField(fieldName), null);
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    public static boolean isAndroidROrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * Zero is accepted; only negative values throw.
     */
    @CanIgnoreReturnValue
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /**
     * Returns a value from min inclusive to max exclusive, for example 3 to 6 for min 3 and max 7;
     * when max is not greater than min it returns 2 regardless of the bounds. A new Random is
     * created on each call.
     */
    public static int randomInRange(int min, int max) {
        if (max > min) {
            int value = new Random().nextInt(max - min) + min;
            if (Build.BRAND.equals("examplebrand") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return value;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return 2;
    }

    /**
     * Returns the reference so it can be checked and assigned in one expression; the message is
     * formatted only when it is null.
     */
    @CanIgnoreReturnValue
    public static <T> T requireNonNull(T reference, String template, Object arg) {
        if (reference == null) {
            throw new NullPointerException(formatMessage(template, arg));
        }
        return reference;
    }

    /**
     * Layout: the entry count, then each key followed by its value; readMap reads the same order.
     */
    public static <K, V> void writeMap(Map<K, V> map, ObjectOutputStream stream) throws IOException {
        stream.writeInt(map.size());
        for (Map.Entry<K, V> entry : map.entrySet()) {
            stream.writeObject(entry.getKey());
            stream.writeObject(entry.getValue());
        }
    }

    /**
     * Static and synchronized, so concurrent first callers create a single Handler.
     */
    public static synchronized void ensureMainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Colors each digit, '%', 'M', 'G' and '.' with its own span, parsing the color string once
     * per matching character; in "85.3%" all five characters are colored, and in "12 MB" only '1',
     * '2' and 'M'. When str equals one fixed literal, one more span covers the whole string.
     * Color.parseColor throws IllegalArgumentException for an unknown color string, but only when
     * a span is actually added.
     */
    @NotNull
    public static final SpannableStringBuilder highlightText(@NotNull String str, @NotNull String color) {
        Intrinsics.checkNotNullParameter(str, "str");
        Intrinsics.checkNotNullParameter(color, "color");
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        int length = str.length();
        int next;
        for (int i = 0; i < length; i = next) {
            next = i + 1;
            char ch = str.charAt(i);
            if (('0' <= ch && ch < ':') || ch == '%' || ch == 'M' || ch == 'G'
                    || ch == '.') {
                builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), i, next, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (!TextUtils.isEmpty(str) && Intrinsics.areEqual(str, "\u5b58\u5728\u75c5\u6bd2\u98ce\u9669")) {
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return builder;
    }

    /**
     * Turns hasPermission into a PackageManager result code, so special permissions get the same
     * code form as runtime ones.
     */
    public static int checkPermissionCode(Context context, String permission) {
        return hasPermission(context, permission) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
    }

    /**
     * VERSION_CODES.M is API level 23.
     */
    public static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean alwaysFalse() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }

    /**
     * MATCH_DEFAULT_ONLY counts only activities that accept the DEFAULT category, the ones
     * startActivity can launch for an implicit intent.
     */
    public static boolean canResolveIntent(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /**
     * True when elements is known to be sorted by a comparator equal to comparator: a SortedSet
     * with no comparator is taken as natural order, a SortedIterable reports its own, and any
     * other iterable returns false even if it happens to be sorted.
     */
    public static boolean isEqualOrdering(Comparator<?> comparator, Iterable<?> elements) {
        Objects.requireNonNull(comparator);
        Objects.requireNonNull(elements);
        Comparator elementsComparator;
        if (elements instanceof SortedSet) {
            elementsComparator = ((SortedSet) elements).comparator();
            if (elementsComparator == null) {
                elementsComparator = Ordering.natural();
            }
        } else {
            if (!(elements instanceof SortedIterable)) {
                return false;
            }
            elementsComparator = ((SortedIterable) elements).comparator();
        }
        return comparator.equals(elementsComparator);
    }

    @CanIgnoreReturnValue
    public static long checkNonNegativeLong(long value, String name) {
        if (value < 0L) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /**
     * Maps openAsType to a MIME type: 0 gives an empty type, 1 to 4 each a fixed type, and any
     * other value a fixed fallback. The call passes null extras with defaults 16, and that bit
     * makes launchOpenPath replace the null with a new empty HashMap, so the null never reaches
     * the intent builder.
     */
    public static final void openPath(@NotNull Activity activity, @NotNull String path, boolean forceChooser, int openAsType) {
        Intrinsics.checkNotNullParameter(activity, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(path, StringDecryptor.decrypt(""));
        String appPackageName = AppUtils.getAppPackageName();
        Intrinsics.checkNotNullExpressionValue(appPackageName, StringDecryptor.decrypt(""));
        String mimeType = openAsType != 0
                ? openAsType != 1
                ? openAsType != 2
                ? openAsType != 3 ? openAsType != 4 ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")
                : StringDecryptor.decrypt("") : StringDecryptor.decrypt("")
                : StringDecryptor.decrypt("") : "";
        if (Build.BRAND.equals("examplebrand") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        launchOpenPath(activity, path, forceChooser, appPackageName, mimeType, null, 16);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Posts even from the main thread, so the runnable runs after the caller returns.
     */
    public static void runOnMain(Runnable runnable) {
        runOnMainThread(runnable, true);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * A null context returns null; otherwise parseApkInfo decides with the context's
     * PackageManager.
     */
    public static ApkInfo getApkInfoWithContext(Context context, String path) {
        if (context == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }
        ApkInfo info = parseApkInfo(context.getPackageManager(), path);
        if (Build.BRAND.equals("examplebrand") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return info;
    }

    public static void saveIntValue(String key, int value) {
        SharedPrefs.putInt(key, value);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Consumes the whole iterator and returns true if any add changed the collection; a set that
     * already holds every element gives false.
     */
    @CanIgnoreReturnValue
    public static <T> boolean addAllFromIterator(Collection<T> collection, Iterator<? extends T> iterator) {
        Objects.requireNonNull(collection);
        Objects.requireNonNull(iterator);
        boolean modified = false;
        while (iterator.hasNext()) {
            modified |= collection.add(iterator.next());
        }
        return modified;
    }

    /**
     * No running pid is known, so -1 is passed; the bean's package name drives the lookups, and a
     * null context returns null.
     */
    public static ProcessInfo createProcessInfoFromBean(Context context, AppInfoBean appInfoBean) {
        if (context != null) {
            ProcessInfo processInfo = createProcessInfo(context, -1, appInfoBean.getPackageName());
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return processInfo;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return null;
    }

    /**
     * Queries uri for one fixed id column with a fixed selection whose single argument is path,
     * and appends the first row's id to uri, so id 42 gives uri followed by "/42". The cursor is
     * closed on both the normal and the failing path; no row, a null cursor or any exception
     * yields null.
     */
    @Nullable
    public static final Uri findMediaIdUri(@NotNull Context context, @NotNull String path, @NotNull Uri uri) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(path, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(uri, StringDecryptor.decrypt(""));
        String[] projection = new String[1];
        String idColumn = StringDecryptor.decrypt("");
        int i = 0;
        projection[0] = idColumn;
        String selection = StringDecryptor.decrypt("");
        String[] selectionArgs = {path};
        try {
            Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null) {
                Uri result;
                try {
                    if (cursor.moveToFirst()) {
                        String column = StringDecryptor.decrypt("");
                        Intrinsics.checkNotNullParameter(cursor, StringDecryptor.decrypt(""));
                        Intrinsics.checkNotNullParameter(column, StringDecryptor.decrypt(""));
                        int id = cursor.getInt(cursor.getColumnIndex(column));
                        for (; i < 10; i++) {}
                        result = Uri.withAppendedPath(uri, String.valueOf(id));
                    } else {
                        result = null;
                    }
                } catch (Throwable t) {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    CloseableKt.closeFinally(cursor, t);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    throw t;
                }
                CloseableKt.closeFinally(cursor, null);
                if (result != null) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return result;
                }
            }
        } catch (Exception e) {
            // The media entry cannot be looked up.
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return null;
    }

    public static boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Returns and removes the next element, or null when the iterator is exhausted; a null result
     * is ambiguous if the iterator can yield null elements.
     */
    public static <T> T removeAndGetNext(Iterator<T> iterator) {
        if (iterator.hasNext()) {
            T next = iterator.next();
            iterator.remove();
            return next;
        }
        return null;
    }

    /**
     * Both objects fill %s placeholders in order; extra arguments beyond the placeholders end up
     * in brackets, as formatMessage does.
     */
    public static void checkArgument(boolean expression, String template, Object first, Object second) {
        if (!expression) {
            throw new IllegalArgumentException(formatMessage(template, first, second));
        }
    }

    /**
     * Follows Collection.toArray(T[]): a too-short array is replaced by a new one of the same
     * component type and exact size, and a longer array gets null right after the last element.
     */
    public static <T> T[] toTypedArray(Collection<?> collection, T[] array) {
        int size = collection.size();
        if (array.length < size) {
            array = newArray(array, size);
        }
        copyIterableToArray(collection, array);
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    /**
     * Reads totalMem, in bytes, from a MemoryInfo snapshot taken through the application context's
     * ActivityManager.
     */
    public static long getTotalMemory(Context context) {
        long totalMem = OutlineHelper.getMemoryInfo((ActivityManager) context.getApplicationContext()
                .getSystemService("activity")).totalMem;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return totalMem;
    }

    /**
     * Looks for another live download writing to the same temp file. Under the thread pool's lock
     * it scans runnablePool for an alive runnable with a different id and an equal temp path,
     * stopping at the first. A conflict posts an error snapshot carrying a PathConflictException
     * with the other id and both paths and returns true. monitor must be a FileDownloadManager for
     * the cast to succeed.
     */
    public static boolean notifyIfPathConflict(int id, long soFar, String tempPath, String targetPath, ThreadPoolMonitor monitor) {
        if (targetPath != null && tempPath != null) {
            FileDownloadThreadPool threadPool = ((FileDownloadManager) monitor).threadPool;
            int conflictId = 0;
            synchronized (threadPool) {
                int size = threadPool.runnablePool.size();
                for (int i = 0; i < size; i++) {
                    DownloadLaunchRunnable runnable = threadPool.runnablePool.valueAt(i);
                    if (runnable != null && runnable.isAlive()) {
                        FileDownloadModel model = runnable.model;
                        if (model.id != id && tempPath.equals(model.getTempFilePath())) {
                            conflictId = runnable.model.id;
                            break;
                        }
                    }
                }
            }
            if (conflictId != 0) {
                MessageSnapshotFlow snapshotFlow = MessageSnapshotFlow.HolderClass.INSTANCE;
                PathConflictException e = new PathConflictException(conflictId, tempPath, targetPath);
                snapshotFlow.inflow(soFar > Integer.MAX_VALUE ? new LargeMessageSnapshot.ErrorMessageSnapshot(id, soFar, e)
                        : new SmallMessageSnapshot.ErrorMessageSnapshot(id, (int) soFar, e));
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 4 of defaults resets openAsType to 0 and bit 8 clears finishActivity. A path ending in a
     * fixed suffix, without forceChooser, is opened directly with an intent built here; from API
     * 24 the file goes through FileProvider because file Uris may not be passed to other apps
     * there, and the read grant lets the target open it. Start failures are ignored and this path
     * never finishes the activity; other paths go through openPath, then finish the activity when
     * finishActivity is set.
     */
    public static void openFile(Activity activity, String path, boolean forceChooser, int openAsType, boolean finishActivity, int defaults) {
        int i = 0;
        if ((defaults & 4) != 0) {
            openAsType = 0;
        }
        if ((defaults & 8) != 0) {
            finishActivity = false;
        }
        Intrinsics.checkNotNullParameter(activity, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(path, StringDecryptor.decrypt(""));
        if (!forceChooser && StringsKt.endsWith(path, StringDecryptor.decrypt(""), true)) {
            boolean isNougatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
            for (; i < 10; i++) {}
            Uri uri;
            if (isNougatOrLater) {
                uri = FileProvider.getUriForFile(activity,
                        Intrinsics.stringPlus(AppUtils.getAppPackageName(), StringDecryptor.decrypt("")),
                        new File(path));
            } else {
                uri = Uri.fromFile(new File(path));
            }
            Intent intent = new Intent();
            intent.setAction(StringDecryptor.decrypt(""));
            Intrinsics.checkNotNullExpressionValue(uri, StringDecryptor.decrypt(""));
            intent.setDataAndType(uri, getMimeType(activity, uri));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intrinsics.checkNotNullParameter(activity, StringDecryptor.decrypt(""));
            Intrinsics.checkNotNullParameter(intent, StringDecryptor.decrypt(""));
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                // No app can open the file.
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        } else {
            openPath(activity, path, forceChooser, openAsType);
            if (finishActivity) {
                activity.finish();
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Linear interpolation rounded to the nearest int: start 10, stop 20, fraction 0.25 gives
     * round(12.5) = 13.
     */
    public static int lerpInt(int start, int stop, float fraction) {
        int value = Math.round((stop - start) * fraction + start);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /**
     * Forwards to the home service's dispatchIntent; sendIntentEvent uses handleIntent instead.
     */
    public static void sendIntentToBus(Intent intent) {
        ModuleServices.getInstance().getHomeService().dispatchIntent(intent);
        if (Build.BRAND.equals("examplebrand") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Bytes available on the data partition: available blocks times block size, multiplied as long
     * so large partitions do not overflow int.
     */
    public static long getAvailableStorage() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        long available = statFs.getAvailableBlocks() * blockSize;
        if (Build.BRAND.equals("examplebrand") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return available;
    }

    public static void checkStateSimple(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Devices without a Bluetooth adapter report false.
     */
    public static final boolean isBluetoothEnabled() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        if (defaultAdapter == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        }
        boolean enabled = defaultAdapter.isEnabled();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return enabled;
    }

    /**
     * Bit 8 of defaults drops the MIME type to an empty string and bit 0x10 swaps extras for a new
     * empty HashMap. The intent work is wrapped in an ActivityKt$openPathIntent$1 action that runs
     * on a newly started thread when called from the main thread, and synchronously on the
     * caller's thread otherwise.
     */
    public static void launchOpenPath(Activity activity, String path, boolean forceChooser, String applicationId, String mimeType,
            HashMap extras, int defaults) {
        String type = (defaults & 8) != 0 ? "" : mimeType;
        HashMap extraMap = (defaults & 0x10) != 0 ? new HashMap<>() : extras;
        Intrinsics.checkNotNullParameter(activity, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(path, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(applicationId, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(type, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(extraMap, StringDecryptor.decrypt(""));
        Function0<Unit> action = new ActivityKt$openPathIntent$1(activity, path, applicationId, type, extraMap, forceChooser);
        Intrinsics.checkNotNullParameter(action, StringDecryptor.decrypt(""));
        boolean onMainThread = Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Moves the work off the main thread.
        if (onMainThread) {
            new Thread(new FunctionRunnable(action)).start();
        } else {
            action.invoke();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Sums file lengths recursively. A missing path gives 0, a plain file its own length, and a
     * directory the total of its children, where subdirectories recurse and children that vanish
     * between listing and sizing are skipped; an unreadable directory lists as null and adds 0.
     * Directories themselves add no size.
     */
    public static long getFolderSize(String path) {
        File file = new File(path);
        boolean exists = file.exists();
        long total = 0L;
        if (exists) {
            if (file.isDirectory()) {
                String[] names = file.list();
                for (int i = 0; names != null && i < names.length; i++) {
                    String absolutePath = file.getAbsolutePath();
                    String separator = File.separator;
                    File child = new File(absolutePath + separator + names[i]);
                    long size;
                    if (child.isDirectory()) {
                        // Recursion uses path, separator and name, the same location as child, so
                        // nested sizes are summed depth first.
                        size = getFolderSize(OutlineHelper.newBuilderOf(path, separator).append(names[i]).toString());
                    } else {
                        if (!child.exists()) {
                            continue;
                        }
                        size = child.length();
                    }
                    total += size;
                }
            } else if (file.exists()) {
                total = 0L + file.length();
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return total;
    }

    /**
     * True at the first permission for which shouldShowPermissionRationale returns true; an empty
     * list gives false.
     */
    public static boolean shouldShowAnyRationale(Activity activity, List<String> permissions) {
        for (String permission : permissions) {
            if (shouldShowPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * From API 23 it opens this app's modify-system-settings page; below 23, or if nothing
     * resolves it, app details.
     */
    public static Intent getWriteSettingsIntent(Context context) {
        Intent intent;
        if (isMarshmallowOrLater()) {
            intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
            intent.setData(getPackageUri(context));
        } else {
            intent = null;
        }
        return intent == null || !canResolveIntent(context, intent) ? getAppDetailsIntent(context) : intent;
    }

    public static boolean isScanResultSecure(@androidx.annotation.Nullable WifiManager manager,
            @androidx.annotation.Nullable ScanResult result) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }

    /**
     * A null entry gives null instead of throwing.
     */
    public static Object getElementOrNull(Multiset.Entry entry) {
        return entry == null ? null : entry.getElement();
    }

    public static void saveLongValue(Context context, String key, long value) {
        SharedPrefs.putLong(key, value);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Chooses the most specific wrapper, testing SortedSet before Set and RandomAccess lists apart
     * from other lists, so the wrapper keeps the interfaces callers may rely on, such as
     * RandomAccess for index loops.
     */
    public static Collection synchronizedCollectionOf(Collection collection, Object mutex) {
        Synchronized$SynchronizedCollection result;
        if (collection instanceof SortedSet) {
            result = new Synchronized$SynchronizedSortedSet<>((SortedSet) collection, mutex);
        } else if (collection instanceof Set) {
            result = new Synchronized$SynchronizedSet<>((Set) collection, mutex);
        } else if (collection instanceof List) {
            List list = (List) collection;
            result = list instanceof RandomAccess ? new Synchronized$SynchronizedRandomAccessList<>(list, mutex)
                    : new Synchronized$SynchronizedList<>(list, mutex);
        } else {
            result = new Synchronized$SynchronizedCollection<>(collection, mutex, null);
        }
        return result;
    }

    /**
     * Produces function(0) through function(size - 1) over an int range, with no comparator.
     */
    public static <T> Spliterator<T> indexedSpliterator(int size, int extraCharacteristics, IntFunction<T> function) {
        return indexedSpliteratorSorted(size, extraCharacteristics, function, null);
    }

    /**
     * A non-null comparator requires the SORTED bit (value 4) in extraCharacteristics, otherwise
     * IllegalArgumentException; without a comparator no bit is required.
     */
    public static <T> Spliterator<T> indexedSpliteratorSorted(int size, int extraCharacteristics, IntFunction<T> function,
            Comparator<? super T> comparator) {
        if (comparator != null) {
            checkArgumentSimple((extraCharacteristics & 4) != 0);
        }
        return new IntMappingSpliterator(IntStream.range(0, size).spliterator(), function, extraCharacteristics, comparator);
    }

    /**
     * Loads the font from assets on every call; a missing asset makes createFromAsset throw.
     */
    public static void setDinTypeface(TextView textView) {
        textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(), "DINAlternate-Bold.ttf"));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static String formatMessage(String template, Object... args) {
        String templateString = String.valueOf(template);
        int i = 0;
        for (int j = 0; j < args.length; j++) {
            Object arg = args[j];
            try {
                arg = String.valueOf(arg);
            } catch (Exception e) {
                String objectToString = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                Logger.getLogger("com.google.common.base.Strings")
                        .log(Level.WARNING, "Exception during lenientFormat for " + objectToString, e);
                arg = "<" + objectToString + " threw " + e.getClass().getName() + ">";
            }
            args[j] = arg;
        }
        int length = templateString.length();
        // Reserves 16 characters per argument beyond the template length as a size guess; the
        // builder grows if that is too small.
        int capacity = args.length * 16 + length;
        StringBuilder builder = new StringBuilder(capacity);
        int templateStart = 0;
        for (; i < args.length; i++) {
            int placeholderStart = templateString.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(templateString, templateStart, placeholderStart);
            builder.append(args[i]);
            templateStart = placeholderStart + 2;
        }
        builder.append(templateString, templateStart, templateString.length());
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i]);
            for (int k = i + 1; k < args.length; k++) {
                builder.append(", ");
                builder.append(args[k]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Separates elements with ", " and closes with ']', using each element's toString.
     */
    public static String iterableToString(Iterable<?> iterable) {
        Iterator<?> iterator = iterable.iterator();
        StringBuilder builder = OutlineHelper.newBuilderWithChar('[');
        boolean first = true;
        while (iterator.hasNext()) {
            if (!first) {
                builder.append(", ");
            }
            first = false;
            builder.append(iterator.next());
        }
        return builder.append(']').toString();
    }

    public static boolean isLowerCaseLetter(char c) {
        return c >= 'a' && c <= 'z';
    }

    /**
     * Big-endian: b1 is the most significant byte and b8 the least. Masking with 0xff stops sign
     * extension, so six zero bytes followed by 0x01 and 0xFF give 511.
     */
    public static long bytesToLong(byte b1, byte b2, byte b3, byte b4, byte b5, byte b6, byte b7, byte b8) {
        return (b2 & 0xffL) << 48 | (b1 & 0xffL) << 56 | (b3 & 0xffL) << 40 | (b4 & 0xffL) << 32 | (b5 & 0xffL) << 24
                | (b6 & 0xffL) << 16 | (b7 & 0xffL) << 8 | b8 & 0xffL;
    }

    /**
     * Saturates instead of wrapping: 3,000,000,000 gives 2,147,483,647, where a plain cast would
     * give a negative number.
     */
    public static int longToIntCapped(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    /**
     * True when size exceeds loadFactor times tableSize, unless the table is already at the 2^30
     * limit; size 13 with table 16 and factor 0.75 exceeds 12 and needs a resize.
     */
    public static boolean needsResize(int size, int tableSize, double loadFactor) {
        return size > loadFactor * tableSize && tableSize < 1073741824;
    }

    /**
     * Folds the high 32 bits onto the low 32 by XOR, giving the same result as Long.hashCode.
     */
    public static int longHashCode(long value) {
        return (int) (value ^ value >>> 32);
    }
}
