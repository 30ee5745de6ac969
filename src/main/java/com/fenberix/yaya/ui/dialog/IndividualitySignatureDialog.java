/*
 * Edits the user's signature in a full-width centered dialog with the soft keyboard up.
 * SignatureTextWatcher checks each edit and sets contentValid. Confirm dismisses the dialog and,
 * when contentValid is true and a user id is set, sends the trimmed signature through
 * GirlLogic.setUserInfoReq. Cancel dismisses with a toast, and any touch that no view consumes
 * also dismisses.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.GirlLogic;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.network.tlv2.packet.girl.SetUserInfoGirlReq;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.TextUtil;

public class IndividualitySignatureDialog extends Dialog implements android.view.View.OnClickListener {

	Context context;

	private final String tag = "IndividualitySignature";

	private static final String emptyKey = null;

	private AppPreferences user;

	private UserLogic userLogic = new UserLogic();

	private Button confirmButton;

	private Button cancelButton;

	/**
	 * Package-private so that SignatureTextWatcher can read and rewrite the field's text.
	 */
	EditText contentEdit;

	/**
	 * Written only by SignatureTextWatcher. It stays false until the user edits, because the
	 * initial signature is set before the watcher is attached.
	 */
	protected boolean contentValid = false;

	private Window window = null;

	private String signature;

	private InputMethodManager inputMethodManager;

	public IndividualitySignatureDialog(Context context, int theme, String signature, AppPreferences user) {

		super(context, theme);
		this.user = user;
		this.context = context;
		this.signature = signature;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.individuality_signature_dialog);
		confirmButton = (Button) findViewById(R.id.btn_ok);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		contentEdit = (EditText) findViewById(R.id.edit_content);

		centerWindow();

		inputMethodManager = getInputMethodManager(emptyKey);

		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		if (CharSequenceUtil.isNotEmpty(signature)) {
			contentEdit.setText(signature);
		}

		InputUtil.showSoftInput(contentEdit, getWindow());
		contentEdit.setOnEditorActionListener(new SignatureEditorActionListener(this));
		contentEdit.addTextChangedListener(new SignatureTextWatcher(this));
		// centerWindow above has already set the window field, so this call targets the same
		// window as the call with getWindow().
		InputUtil.showSoftInput(contentEdit, window);
	}

	private InputMethodManager getInputMethodManager(String emptyKey3) {
		return null;
	}

	/**
	 * Any touch that reaches this handler because no view consumed it closes the dialog.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		dismiss();
		return true;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_ok:

			if (contentEdit.getText().toString() == null) {
				showToast(TextUtil.getString2(R.string.content_is_null));
			}
			// The dialog closes before the save; a save is sent only when contentValid is true,
			// and otherwise the edit is dropped without a message.
			dismiss();

			if (contentValid)
				saveSignature();

			break;

		case R.id.btn_cancel:
			dismiss();
			showToast(TextUtil.getString2(R.string.canceled_update));
			break;
		default:
			break;
		}
		dismiss();
	}

	private void saveSignature() {
		String signature = contentEdit.getText().toString();
		if (signature == null) {
			signature = "";
		}

		// Trimmed, so leading and trailing spaces are never sent.
		signature = signature.trim();

		// A fenberixId of 0 is treated as not logged in, and nothing is sent.
		if (user.getFenberixId() == 0) {
			showToast(TextUtil.getString2(R.string.login_fail_try_again));
		} else {
			SetUserInfoGirlReq req = new SetUserInfoGirlReq();
			// The id sent comes from getQueryUserInfo(), while the login check above reads
			// getFenberixId().
			req.setFenberixId(user.getQueryUserInfo().getFenberixId());
			req.setSignature(signature);
			// The id and the signature are the only non-null values among the thirteen arguments.
			GirlLogic.setUserInfoReq(user.getQueryUserInfo().getFenberixId(), null, null, null, null, null, null, null, null, null, null, signature, null);
			dismiss();
		}
	}

	public void centerWindow() {
		window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.CENTER;
		// The width is set to the full display width in pixels, so the dialog spans the screen.
		params.width = window.getWindowManager().getDefaultDisplay().getWidth();
		window.setAttributes(params);
	}

	/**
	 * Package-private so that the watcher can show its blank-text warning; uses the long toast
	 * duration.
	 */
	final void showToast(String content) {
		Toast.makeText(context, content, Toast.LENGTH_LONG).show();
	}

}
