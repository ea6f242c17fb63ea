// Stands in for the ad mediation SDK's view helper.
package com.xm.ark.adcore.utils.common;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    public static void removeParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
