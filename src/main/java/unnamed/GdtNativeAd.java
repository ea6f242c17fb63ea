/*
 * Wraps the SDK's native ad data and shows it as a plain AlertDialog with the ad's title, its
 * description and a cancel button. The dialog's show and dismiss events go to the IAdListener. The
 * lambdas read the adListener field when each event fires, so a listener set through setAdListener
 * after show() still receives them.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.xm.ark.adcore.core.IAdListener;

/** A loaded GDT native ad, shown as an interaction dialog with its title and description. */
public class GdtNativeAd {
    private final NativeUnifiedADData data;
    private IAdListener adListener;

    public GdtNativeAd(NativeUnifiedADData data, VideoOption option, String sceneAdId, String sourceType, String positionId,
                       IAdListener adListener) {
        this.data = data;
        this.adListener = adListener;
    }

    public void setAdListener(IAdListener adListener) {
        this.adListener = adListener;
    }

    public void show(Activity activity) {
        // The cancel button has no listener of its own, so tapping it only dismisses the dialog,
        // which still ends in onAdClosed.
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(data.getTitle()).setMessage(data.getDesc())
                .setNegativeButton(android.R.string.cancel, null).create();
        dialog.setOnShowListener(d -> adListener.onAdShowed());
        // Dismiss fires for cancel, back and outside touches alike, so every way of leaving the
        // dialog reports a close.
        dialog.setOnDismissListener(d -> adListener.onAdClosed());
        dialog.show();
    }
}
