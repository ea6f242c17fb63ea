/*
 * Static getters and setters over one private SharedPreferences file named by NAME. The file is
 * looked up through CommonApp's instance on every call, so the app object must exist before any of
 * these methods runs. Reads return the given default when the key is missing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvaria.base.CommonApp;

/** The app's key-value settings, kept in its SharedPreferences. */
public class SharedPrefs {
    private static final String NAME = "app_settings";

    private static SharedPreferences prefs() {
        return CommonApp.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    /**
     * apply() returns before the disk write finishes, but the shared preferences object already
     * holds the new value in memory, so a read right after sees it.
     */
    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
