/*
 * Untitled, non-cancelable, full-width dialog that announces a new version: the prompt text shows
 * the given content, the confirm button and the underlined content text both dismiss it and report
 * true to the OnViewToggleClickListener, and the cancel button reports false. When the version
 * code is 1 the cancel button is relabelled with the exit_app string.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;
import com.fenberix.yaya.util.TextUtil;

/**
 * 版本更新提示框；
 */
public class UpdateVersionDialog extends Dialog {
	private Button cancelButton;
	private Button okButton;
	private TextView promptText;
	private TextView contentText;
	OnViewToggleClickListener listener;
	private String content;
	private String versionCode;

	public UpdateVersionDialog(Context context, String content,Long versionCode, OnViewToggleClickListener listener) {
		super(context, R.style.dialog);
		this.content = content;
		this.listener = listener;
		// String.valueOf on the Long gives "null" for a null code, which never equals "1", so such
		// a dialog keeps the normal cancel label.
		this.versionCode = String.valueOf(versionCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(false);
		setContentView(R.layout.update_versions_dialog);
		// adjustWindow runs after setContentView and centres the window at the full display width.
		adjustWindow();
		initViews();
	}

	private void initViews() {
		contentText = (TextView) findViewById(R.id.txt_content);
		promptText = (TextView) findViewById(R.id.txt_prompt);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		okButton = (Button) findViewById(R.id.btn_ok);
		//强制更新，取消按钮改为“退出应用”
		if ("1".equals(versionCode)) {
			cancelButton.setText(TextUtil.getString2(R.string.exit_app));

			setCancelable(false);
		}

		promptText.setText(content);
		// setFlags replaces the paint's whole flag set with just the underline flag.
		contentText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		contentText.setOnClickListener(new UpdateConfirmListener(this));


		cancelButton.setOnClickListener(new UpdateCancelListener(this));
		okButton.setOnClickListener(new UpdateConfirmListener(this));


	}

	private Window window = null;

	public void adjustWindow() {
		window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.CENTER;
		Display display = window.getWindowManager().getDefaultDisplay();
		params.width = display.getWidth(); // 不设置的话dialog宽度为wrap_content
		window.setAttributes(params);
	}
}
