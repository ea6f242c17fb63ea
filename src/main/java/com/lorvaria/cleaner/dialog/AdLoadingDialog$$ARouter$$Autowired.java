/*
 * Copies five string extras from the target activity's intent into its same-named fields, the keys
 * the app route group declares.
 */
package com.lorvaria.cleaner.dialog;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.ISyringe;

/** Injects AdLoadingDialog's @Autowired fields from its intent, as ARouter's annotation processor makes it. */
public class AdLoadingDialog$$ARouter$$Autowired implements ISyringe {
    @Override
    public void inject(Object target) {
        // The cast throws ClassCastException for any target that is not an AdLoadingDialog.
        AdLoadingDialog substitute = (AdLoadingDialog) target;
        Bundle extras = substitute.getIntent().getExtras();
        // An intent with no extras at all leaves every field as it was.
        if (extras == null) {
            return;
        }
        // The field's current value is the default, so a missing key keeps that value instead of
        // writing null.
        substitute.source = extras.getString("source", substitute.source);
        substitute.redPacketValue = extras.getString("redPacketValue", substitute.redPacketValue);
        substitute.adId = extras.getString("adId", substitute.adId);
        substitute.status = extras.getString("status", substitute.status);
        substitute.adNumType = extras.getString("adNumType", substitute.adNumType);
    }
}
