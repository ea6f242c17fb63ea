// Stands in for the maker SDK's toast helper: one toast at a time.
package com.xm.ark.base.utils.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Toast current;

    public static void showSingleToast(Context context, String text) {
        if (current != null) current.cancel();
        current = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        current.show();
    }
}
