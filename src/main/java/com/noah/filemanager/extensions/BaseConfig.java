/*
 * Wraps the private file_manager SharedPreferences. The key constants name the stored grant and
 * path entries, and setTreeUri writes the internal-storage one.
 */
package com.noah.filemanager.extensions;

import android.content.Context;
import android.content.SharedPreferences;

/** The file manager's stored settings: storage roots and the folder grants (tree URIs) the user gave. */
public class BaseConfig {
    public static final String TREE_URI = "tree_uri";
    public static final String SD_TREE_URI = "sd_tree_uri";
    public static final String OTG_TREE_URI = "otg_tree_uri";
    public static final String OTG_PATH = "otg_path";
    public final Context context;
    public final SharedPreferences prefs;

    public BaseConfig(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("file_manager", Context.MODE_PRIVATE);
    }

    /** The grant of the internal storage. */
    public void setTreeUri(String uri) {
        // apply updates memory at once and writes to disk asynchronously, so a read right after
        // already sees the new value.
        prefs.edit().putString(TREE_URI, uri).apply();
    }
}
