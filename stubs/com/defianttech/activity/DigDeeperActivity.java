// Stands in for the recovery library's deep-scan screen: the ad workers it shows and its ad tip dialog.
package com.defianttech.activity;

import android.app.Activity;
import android.app.Dialog;

import com.xm.ark.adcore.core.AdWorker;

public class DigDeeperActivity extends Activity {
    public AdWorker adWorker;
    public AdWorker showAdWorker;
    public Dialog adTipView;
}
