/*
 * When invoked, builds and fires an ACTION_VIEW intent for a file path. CommonUtils turns the path
 * into a Uri, the type comes from the given MIME or is looked up, read permission is granted and
 * the extras are copied. A chooser wraps the intent on request, and when no app can handle it a
 * toast is shown instead of throwing.
 */
package com.noah.filemanager.extensions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.CommonUtils;

/** Opens a path in another app (Activity.openPathIntent's body): a view intent with its type and extras. */
public final class ActivityKt$openPathIntent$1 implements Function0<Unit> {
    private final Activity activity;
    private final String path;
    private final String applicationId;
    private final String mimeType;
    private final HashMap<String, ?> extras;
    private final boolean forceChooser;

    public ActivityKt$openPathIntent$1(Activity activity, String path, String applicationId, String mimeType,
            HashMap<String, ?> extras, boolean forceChooser) {
        this.activity = activity;
        this.path = path;
        this.applicationId = applicationId;
        this.mimeType = mimeType;
        this.extras = extras;
        this.forceChooser = forceChooser;
    }

    @Override
    public Unit invoke() {
        Uri uri = CommonUtils.getUriForPath(activity, path, applicationId);
        // A path that yields no Uri ends the call quietly, opening nothing.
        if (uri == null) {
            return Unit.INSTANCE;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // An empty mimeType means the type is looked up from the Uri; a non-empty one is used as
        // given.
        intent.setDataAndType(uri, mimeType.isEmpty() ? CommonUtils.getMimeType(activity, uri) : mimeType);
        // Lets the receiving app read the Uri without holding storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        for (Map.Entry<String, ?> extra : extras.entrySet()) {
            // Every value must be Serializable; any other value throws ClassCastException at this
            // cast.
            intent.putExtra(extra.getKey(), (Serializable) extra.getValue());
        }
        try {
            activity.startActivity(forceChooser ? Intent.createChooser(intent, null) : intent);
        } catch (ActivityNotFoundException e) {
            // The toast is posted through runOnUiThread, so it is shown on the main thread
            // whichever thread invoke runs on.
            activity.runOnUiThread(() -> Toast.makeText(activity, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show());
        }
        return Unit.INSTANCE;
    }
}
