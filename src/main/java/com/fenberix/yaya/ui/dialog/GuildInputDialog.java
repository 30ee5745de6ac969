/*
 * Shows a centered dialog with a title, a hinted text field prefilled with optional text and an
 * optional length limit, and brings up the soft keyboard. Cancel hides the keyboard and dismisses.
 * Confirm passes the current text, the clicked view and the dialog itself to InputConfirmListener
 * and leaves closing the dialog to it. Every dismiss hides the keyboard first.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.live.sdk.lib.utils.InputUtil;

/**
 * <p>
 * 公会 资料填写对话框
 * </p>
 */
public class GuildInputDialog extends Dialog implements View.OnClickListener {

	private Context context;

	private TextView titleView;

	private EditText inputEdit;

	private Button cancelButton;

	private Button confirmButton;

	private InputConfirmListener listener;

	private String title = "";

	private String hint = "";

	private String text = "";

	/**
	 * 0 means no length limit; the constructor without maxLength leaves it at 0.
	 */
	private int maxLength = 0;

	/**
	 * Set by centerWindow in onCreate and handed to InputUtil.showSoftInput; null before that.
	 */
	private Window window = null;

	public interface InputConfirmListener {
		public void onConfirm(View view, String text, Dialog dialog);
	}

	public GuildInputDialog(Context context, String title, String hint, String text, InputConfirmListener listener) {
		super(context, R.style.dialog2);
		this.context = context;
		this.title = title;
		this.hint = hint;

		// A null text is stored as empty, so initViews can call equals on it.
		if (text == null) {
			this.text = "";
		} else {
			this.text = text;
		}
		this.listener = listener;
	}

	public GuildInputDialog(Context context, String title, String hint, String text, InputConfirmListener listener, int maxLength) {
		super(context, R.style.dialog2);
		this.context = context;
		this.title = title;
		this.hint = hint;
		this.maxLength = maxLength;

		if (text == null) {
			this.text = "";
		} else {
			this.text = text;
		}

		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = LayoutInflater.from(context).inflate(R.layout.guild_internal_dialog, null);
		setContentView(view);
		setCancelable(true);
		// centerWindow has to run before initViews, which passes the window field to
		// InputUtil.showSoftInput.
		centerWindow();
		initViews();
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.tv_title);
		inputEdit = (EditText) findViewById(R.id.dt_input);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		confirmButton = (Button) findViewById(R.id.btn_conform);

		titleView.setText(title);
		inputEdit.setHint(hint);
		if (!text.equals("")) {
			inputEdit.setText(text);
		}
		if (maxLength != 0) {
			// Applied after setText, so a longer prefilled text is kept whole; only later edits
			// are capped. This replaces any filters the layout gave the field.
			inputEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
		}
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		InputUtil.showSoftInput(inputEdit, window);

	}

	@Override
	public void show() {
		super.show();
		if (inputEdit != null) {
			// Runs on every show: puts the cursor after the existing text and asks for the
			// keyboard again, so reopening the same instance behaves like the first opening.
			inputEdit.setSelection(inputEdit.getText().toString().length());
			inputEdit.requestFocus();
			InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.showSoftInput(inputEdit, 0);
		}
	}

	@Override
	public void dismiss() {

		if (inputEdit != null) {
			Log.v("GuildInputDialog", "ed_no_null");
			// Hides the keyboard before super.dismiss removes the window, while the field is still
			// attached.
			InputUtil.hideSoftInput(inputEdit);

		} else {
			Log.v("GuildInputDialog", "et_null");
		}

		super.dismiss();

	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.btn_cancel) {
			InputUtil.hideSoftInput(inputEdit);
			dismiss();
		} else if (view.getId() == R.id.btn_conform) {
			// The dialog stays open after confirming; the listener gets it and decides whether to
			// dismiss it.
			if (listener != null && inputEdit != null) {
				String inputText = inputEdit.getText().toString();
				if (inputText == null) {
					inputText = "";
				}
				listener.onConfirm(view, inputText, this);
			}
		}
	}

	public void centerWindow() {
		// Only the gravity is changed; the size is left to the theme and layout.
		window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
	}
}
