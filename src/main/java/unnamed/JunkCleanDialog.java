/*
 * A title-less dialog that inflates a fixed layout and hands its top and content areas to an
 * optional DialogCallback, so the caller can fill them. Views are looked up only in onCreate,
 * which runs when the dialog is first shown. Until then the fields are null, so setCancelListener
 * called earlier has no effect. dismiss clears both button listeners.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaria.cleaner.R;

/**
 * 清理垃圾弹出框
 */
public class JunkCleanDialog extends Dialog
{
	/**
	 * 对话框里面有两个区域可以进行自定义设置
	 */
	public interface DialogCallback
	{
		/**
		 * 头部区域
		 */
		public void onTopLayout(ViewGroup topLayout);

		/**
		 * 内容区域
		 */
		public void onContentLayout(ViewGroup detailLayout);
	}

	public TextView cancelButton, uninstallButton;
	public TextView detailText;
	public TextView ignoreText;
	public ViewGroup topLayout;
	public LinearLayout contentLayout;

	public DialogCallback listener;

	public JunkCleanDialog(final Context context, final DialogCallback listener)
	{
		super(context);

		// Must come before setContentView, which runs later in onCreate, because a window feature
		// cannot be requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		this.listener = listener;

	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk_clean_dialog);

		// 查找控件
		topLayout = findViewById(R.id.top_layout);
		contentLayout = findViewById(R.id.content_layout);
		cancelButton = findViewById(R.id.button_cancel);
		uninstallButton = findViewById(R.id.button_uninstall);
		detailText = findViewById(R.id.content_detail);
		ignoreText = findViewById(R.id.content_ignore);

		// 刷新界面
		if (listener != null)
		{
			// The callbacks run only after every view has been looked up, so they can reach the
			// layout's children.
			listener.onTopLayout(topLayout);
			listener.onContentLayout(contentLayout);
		}

		// 设置对话框
		Window dlgWindow = getWindow();
		// Applied after the content view is set, so the dialog is centered, spans the full width,
		// and its height fits its content.
		WindowManager.LayoutParams lp = dlgWindow.getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dlgWindow.setAttributes(lp);
	}

	@Override
	public void dismiss()
	{
		// The listeners are cleared after super.dismiss, so if the dialog is shown again,
		// setCancelListener must be called again.
		super.dismiss();

		// 释放点击监听
		if(cancelButton != null)
		{
			cancelButton.setOnClickListener(null);
		}
		if (uninstallButton != null)
		{
			uninstallButton.setOnClickListener(null);
		}
	}

	public void setCancelListener(View.OnClickListener onCancelClickListener)
	{
		if(cancelButton != null)
		{
			cancelButton.setOnClickListener(onCancelClickListener);
		}
	}
}
