/*
 * Click handler for the payment success dialog's acknowledge button: it records a Sensors
 * analytics pop-up click with the pop-up title and the button label, closes the dialog, then lets
 * the Sensors auto-track helper log the view click.
 */
package unnamed;

import android.view.View;

import com.lorvaria.base.dialog.PaySuccessDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class PaySuccessClickListener implements View.OnClickListener {

    public final PaySuccessDialog dialog;

    @Override
    public final void onClick(View view) {
        SensorsUtils.track("pop_click", "pop_title", "支付成功", "ck_module", "我知道了");
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public PaySuccessClickListener(PaySuccessDialog paySuccessDialog) {
        this.dialog = paySuccessDialog;
    }
}
