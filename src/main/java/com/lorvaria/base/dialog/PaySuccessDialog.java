package com.lorvaria.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import unnamed.PaySuccessClickListener;

/** "Payment succeeded": one "I know" button that closes it. */
public class PaySuccessDialog extends Dialog {
    public PaySuccessDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("支付成功");
        Button button = new Button(getContext());
        button.setText("我知道了");
        button.setOnClickListener(new PaySuccessClickListener(this));
        setContentView(button);
    }
}
