/*
 * Shows one new-password field with cancel and confirm buttons, centred and full-width.
 * PasswordCancelListener and PasswordConfirmListener read the package-private newPasswordEdit and
 * listener; the confirm listener validates the input, and both dismiss the dialog and report
 * through OnDialogActionListener.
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

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.callback.OnDialogActionListener;
import com.fenberix.live.sdk.lib.utils.InputUtil;

/**
 * 修改密码对话框
 */
public class ModifyPasswordDialog extends Dialog {

	EditText newPasswordEdit;
	private Button cancelButton;

	private Button okButton;

	/**
	 * Read by both button listeners; when it is null they only dismiss.
	 */
	OnDialogActionListener listener;

	/**
	 * Set by adjustWindow and passed to InputUtil.showSoftInput in initViews, so onCreate has to
	 * call adjustWindow before initViews or a null window is passed.
	 */
	private Window window = null;

	public ModifyPasswordDialog(Context context, OnDialogActionListener listener) {
		super(context, R.style.dialog);
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.modify_password_dialog);
		adjustWindow();
		initViews();
	}

	private void initViews() {
		newPasswordEdit = (EditText) findViewById(R.id.edit_new_password);

		cancelButton = (Button) findViewById(R.id.btn_cancel);
		okButton = (Button) findViewById(R.id.btn_ok);
		
		InputUtil.showSoftInput(newPasswordEdit, window);

		cancelButton.setOnClickListener(new PasswordCancelListener(this));
		okButton.setOnClickListener(new PasswordConfirmListener(this));
	}

	public void adjustWindow() {
		window = getWindow();
		WindowManager.LayoutParams lpth = window.getAttributes();
		lpth.gravity = Gravity.CENTER;
		@SuppressWarnings("deprecation")
		int screenWidth = window.getWindowManager().getDefaultDisplay().getWidth();
		lpth.width = screenWidth;
		window.setAttributes(lpth);
	}

}
