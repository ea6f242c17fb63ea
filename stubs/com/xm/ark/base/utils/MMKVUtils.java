// Stands in for the SDK's MMKV helper: MMKV's native library doesn't load here, so values go to SharedPreferences.
package com.xm.ark.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvaria.base.CommonApp;

public class MMKVUtils {
    public static Store mmkvWithID(String id) {
        return new Store(CommonApp.getInstance().getSharedPreferences(id, Context.MODE_PRIVATE));
    }

    public static class Store {
        private final SharedPreferences prefs;

        Store(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public void encode(String key, long value) {
            prefs.edit().putLong(key, value).apply();
        }

        public long decodeLong(String key, long defValue) {
            return prefs.getLong(key, defValue);
        }
    }
}
