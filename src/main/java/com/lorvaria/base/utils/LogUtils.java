/*
 * Thin wrappers over android.util.Log: d writes at debug level, while log and logWithTag write at
 * info level. Each writes under either the fixed LogUtils tag or a tag the caller gives.
 */
package com.lorvaria.base.utils;

import android.util.Log;

/** The app's debug log. */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void logWithTag(String tag, String msg) {
        Log.i(tag, msg);
    }
}
