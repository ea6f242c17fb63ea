// Stands in for the SDK's privacy-agreement dialog: the text and an agree (button1) and a reject (button2) button.
package com.xm.ark.privacyAgreement;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PrivacyAgreementDialog extends Dialog {
    public Runnable agreeAction;
    public Runnable rejectAction;

    public PrivacyAgreementDialog(Activity activity) {
        super(activity);
        setCancelable(false);
        setTitle("用户协议与隐私政策");
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setText("请阅读并同意《用户协议》与《隐私政策》后使用本应用。");
        layout.addView(text);
        layout.addView(button(activity, android.R.id.button1, "同意", true));
        layout.addView(button(activity, android.R.id.button2, "不同意", false));
        setContentView(layout);
    }

    private Button button(Activity activity, int id, String label, boolean agree) {
        Button button = new Button(activity);
        button.setId(id);
        button.setText(label);
        button.setOnClickListener(v -> {
            dismiss();
            Runnable action = agree ? agreeAction : rejectAction;
            if (action != null) action.run();
        });
        return button;
    }
}
