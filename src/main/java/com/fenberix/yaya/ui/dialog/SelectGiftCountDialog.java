/*
 * A centred, full-width dialog where the user types a gift count. The OK and cancel buttons are
 * handled by OkClickListener and CancelClickListener2, which reach into the package-private
 * countEdit and listener fields. The listener gets the parsed count on OK and 0 on cancel. The
 * constructor's type chooses the window type, so it has to be set before onCreate runs initWindow.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.callback.OnViewIndexClickListener;

public class SelectGiftCountDialog extends Dialog {

	private TextView titleText;
	private TextView contentText;
	private ImageView dividerView;
	private Button cancelButton;
	private Button okButton;
	EditText countEdit;
	OnViewIndexClickListener listener;

	public SelectGiftCountDialog(Context ctx, int ty,OnViewIndexClickListener listener) {
		super(ctx, R.style.dialog);
		this.type = ty;
		this.listener =listener;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; initWindow then runs on the created window, and
		// bindViews follows once the layout exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.select_gift_count_dialog);
		initWindow();
		bindViews();
	}

	private void bindViews() {
		this.contentText = ((TextView) findViewById(R.id.txt_content));
		this.titleText = ((TextView) findViewById(R.id.txt_title));
		this.dividerView = ((ImageView) findViewById(R.id.iv_divider));
		this.cancelButton = ((Button) findViewById(R.id.btn_cancel));
		this.okButton = ((Button) findViewById(R.id.btn_ok));
		this.countEdit = ((EditText) findViewById(R.id.et_gift_count));
		this.cancelButton.setOnClickListener(new CancelClickListener2(this));
		this.okButton.setOnClickListener(new OkClickListener(this));
	}

	/**
	 * Never changed in the shown code, so touching outside always cancels the dialog.
	 */
	private boolean cancelable = true;
	private int type = 0;

	public void initWindow() {
		this.window = getWindow();
		WindowManager.LayoutParams params = this.window.getAttributes();
		// type 1 uses window type TYPE_PHONE, which lets the dialog appear outside the activity; any
		// other value is a normal application window.
		if (this.type == 1)
			params.type = WindowManager.LayoutParams.TYPE_PHONE;
		else
			params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
		setCanceledOnTouchOutside(this.cancelable);
		params.gravity = Gravity.CENTER;
		// The width is the full display width in pixels; for example, a 1080-pixel-wide screen
		// gives a 1080-pixel window.
		params.width = this.window.getWindowManager().getDefaultDisplay().getWidth();
		this.window.setAttributes(params);
	}
	private Window window = null;

}
