/*
 * Builds its content in code during onCreate: a vertical LinearLayout holding a title TextView
 * above a Button, set as the dialog's content. Clicks on the button go to PaySuccessClickListener.
 */
package com.lorvaria.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.PaySuccessClickListener;

/** "Payment succeeded": the text above one "I know" button that closes it. */
public class PaySuccessDialog extends Dialog {
    public PaySuccessDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getContext());
        title.setText("支付成功");
        content.addView(title);
        Button button = new Button(getContext());
        button.setText("我知道了");
        // The listener is handed this dialog instance, so it can act on the dialog when the button
        // is clicked.
        button.setOnClickListener(new PaySuccessClickListener(this));
        content.addView(button);
        setContentView(content);
    }
}
