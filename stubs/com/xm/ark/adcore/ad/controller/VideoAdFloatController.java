// Stands in for the ad mediation SDK's floating tip shown over a playing video ad (here a toast).
package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class VideoAdFloatController {
    private static VideoAdFloatController ins;
    private final Context context;
    private Toast tip;

    private VideoAdFloatController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized VideoAdFloatController getIns(Context context) {
        if (ins == null) ins = new VideoAdFloatController(context);
        return ins;
    }

    public void showTip(String text) {
        hideTip();
        if (TextUtils.isEmpty(text)) return;
        tip = Toast.makeText(context, text, Toast.LENGTH_LONG);
        tip.show();
    }

    public void hideTip() {
        if (tip != null) tip.cancel();
        tip = null;
    }
}
