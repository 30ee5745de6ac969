/*
 * Edits the user's hobbies in a full-width centered dialog with the soft keyboard up.
 * HobbyTextWatcher checks each edit and sets contentValid. Confirm dismisses the dialog and, when
 * contentValid is true and a user id is set, sends the trimmed text as a ModifyUserInfoReq through
 * UserLogic. Cancel dismisses with a toast, and any touch that no view consumes also dismisses.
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
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.network.tlv2.protocol.user.ModifyUserInfoReq;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.TextUtil;

public class InterestsHobbiesDialog extends Dialog implements android.view.View.OnClickListener {

	Context context;

	private final String tag = "IndividualitySignature";

	private static final String emptyKey = null;

	private AppPreferences user;

	private UserLogic userLogic = new UserLogic();

	private Button confirmButton;

	private Button cancelButton;

	/**
	 * Package-private so that HobbyTextWatcher can read and rewrite the field's text.
	 */
	EditText contentEdit;

	/**
	 * Written only by HobbyTextWatcher. It stays false until the user edits, because the initial
	 * hobbies text is set before the watcher is attached.
	 */
	protected boolean contentValid = false;

	private Window window = null;

	private String hobbies;

	private InputMethodManager inputMethodManager;

	public InterestsHobbiesDialog(Context context, int theme, String hobbies, AppPreferences user) {

		super(context, theme);
		this.user = user;
		this.context = context;
		this.hobbies = hobbies;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.interests_hobbies_dialog);
		confirmButton = (Button) findViewById(R.id.btn_ok);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		contentEdit = (EditText) findViewById(R.id.edit_content);

		centerWindow();

		inputMethodManager = getInputMethodManager(emptyKey);

		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		if (CharSequenceUtil.isNotEmpty(hobbies)) {
			contentEdit.setText(hobbies);
		}

		InputUtil.showSoftInput(contentEdit, getWindow());
		contentEdit.setOnEditorActionListener(new HobbyEditorActionListener(this));
		contentEdit.addTextChangedListener(new HobbyTextWatcher(this));
		// The window field was set by centerWindow above, so this repeats the keyboard request on
		// the same window.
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
			// The dialog closes before the save; the save runs only when contentValid is true, and
			// otherwise the edit is dropped without a message.
			dismiss();

			if (contentValid)
				saveHobby();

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

	private void saveHobby() {
		String hobby = contentEdit.getText().toString();
		if (hobby == null) {
			hobby = "";
		}

		// Trimmed, so leading and trailing spaces are never sent.
		hobby = hobby.trim();

		// A fenberixId of 0 is treated as not logged in, and nothing is sent.
		if (user.getFenberixId() == 0) {
			showToast(TextUtil.getString2(R.string.login_fail_try_again));
		} else {
			ModifyUserInfoReq req = new ModifyUserInfoReq();
			// Unlike the signature dialog, this sends the same getFenberixId() value that the
			// check above reads.
			req.setFenberixId(user.getFenberixId());
			req.setHobby(hobby);
			// Sent through the UserLogic instance this dialog holds, together with the dialog's
			// context.
			userLogic.modifyUserInfo(context, req);
			dismiss();
		}
	}

	public void centerWindow() {
		window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.CENTER;
		// The width is set to the full display width in pixels.
		params.width = window.getWindowManager().getDefaultDisplay().getWidth();
		window.setAttributes(params);
	}

	/**
	 * Package-private so that HobbyTextWatcher can show its blank-text warning.
	 */
	final void showToast(String content) {
		Toast.makeText(context, content, Toast.LENGTH_LONG).show();
	}

}
