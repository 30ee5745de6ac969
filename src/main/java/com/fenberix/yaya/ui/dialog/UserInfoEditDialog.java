/*
 * Centred, full-width dialog with a title and one text field for editing a single value: it fills
 * the field with the initial content and hint, sets the keyboard type from an input type code,
 * opens the soft keyboard and limits the length through LengthLimitWatcher. InputCancelListener
 * and InputSubmitListener read contentEdit and listener straight from this class, and the watcher
 * reads maxLength and writes contentValid the same way.
 */
package com.fenberix.yaya.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.callback.OnViewConfirmClickListener;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.live.sdk.lib.utils.InputUtil;

/**
 * 更新UserInfo Dialog
 *
 */
public class UserInfoEditDialog extends Dialog {

	/**
	 * Decides whether titleResId or titleString becomes the title text; each constructor fixes
	 * which one is used.
	 */
	private boolean useTitleResId;
	private TextView titleView;
	private int titleResId;
	private String titleString;
	EditText contentEdit;
	private int inputType;
	private Button cancelButton;
	private Button okButton;
	OnViewConfirmClickListener listener;
	/**
	 * Defaults to an empty hint for the constructors that take none, so setHint always receives a
	 * value.
	 */
	private String hint = "";

	private String initialContent;

	/**
	 * Written by LengthLimitWatcher after each text change: false for blank or too-wide content,
	 * true otherwise.
	 */
	protected boolean contentValid = false;

	/**
	 * Upper limit, in TextUtil.getStringWidth units, that the watcher enforces.
	 */
	int maxLength;

	/** 为1时使用置顶的系统窗口 */
	private int windowType;

	/**
	 * @param context
	 * @param title
	 *            String类型
	 * @param content
	 *            字符串类型
	 * @param inputType
	 *            输入的类型
	 */
	public UserInfoEditDialog(Context context, String title, String content,
			int maxLength, int inputType, OnViewConfirmClickListener listener) {
		super(context, R.style.dialog);
		this.titleString = title;
		this.listener = listener;
		useTitleResId = false;
		this.maxLength = maxLength;
		this.initialContent = content;
		this.inputType = inputType;
	}

	/**
	 * @param context
	 * @param title
	 *            String类型
	 * @param content
	 *            字符串类型
	 * @param hint
	 *            editText提示
	 * @param inputType
	 *            输入的类型
	 */
	public UserInfoEditDialog(Context context, String title, String content,
			String hint, int maxLength, int inputType, OnViewConfirmClickListener listener) {
		super(context, R.style.dialog);
		this.titleString = title;
		this.listener = listener;
		useTitleResId = false;
		this.maxLength = maxLength;
		this.initialContent = content;
		this.inputType = inputType;
		this.hint = hint;
	}

	/**
	 * @param context
	 * @param titleResId
	 *            int类型
	 * @param content
	 *            字符串类型
	 * @param inputType
	 *            输入的类型
	 */
	public UserInfoEditDialog(Context context, int titleResId, String content,
			int maxLength, int inputType, OnViewConfirmClickListener listener) {
		super(context, R.style.dialog);
		this.titleResId = titleResId;
		this.listener = listener;
		useTitleResId = true;
		this.maxLength = maxLength;
		this.initialContent = content;
		this.inputType = inputType;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.update_userinfo_dialog);
		// adjustWindow must run before initViews, as here, because initViews opens the soft
		// keyboard with the window that adjustWindow stores.
		adjustWindow();
		initViews();
	}

	@SuppressLint("InlinedApi")
	private void initViews() {
		titleView = (TextView) findViewById(R.id.txt_title);
		contentEdit = (EditText) findViewById(R.id.edit_content);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		okButton = (Button) findViewById(R.id.btn_ok);

		// The initial content is written only when CharSequenceUtil.isNotEmpty accepts it;
		// otherwise the field starts out showing the hint.
		if (CharSequenceUtil.isNotEmpty(initialContent)) {
			contentEdit.setText(initialContent);
		}
		contentEdit.setHint(hint);

		if(useTitleResId) {
			titleView.setText(titleResId);
		} else {
			titleView.setText(titleString);
		}

		// Code 2 selects a phone keypad, 3 a numeric keypad, and 7 a numeric keypad whose input is
		// masked like a password; any other code keeps the layout's input type.
		switch (inputType) {
		case 2:
			contentEdit.setInputType(InputType.TYPE_CLASS_PHONE);
			break;
		case 3:
			contentEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
			break;
		case 7:
			contentEdit
					.setTransformationMethod(PasswordTransformationMethod
							.getInstance());
			contentEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

			break;
		default:
			break;
		}

		// 弹出输入法
		InputUtil.showSoftInput(contentEdit, this.window);

		// The watcher is attached after the initial text has been set, so pre-filled content is
		// not checked and contentValid stays false until the user edits the field.
		seekLengthLimit();
		cancelButton.setOnClickListener(new InputCancelListener(this));
		okButton.setOnClickListener(new InputSubmitListener(this));
	}

	/**
	 * 监听 内容长度输限制
	 */
	private void seekLengthLimit() {
		contentEdit.addTextChangedListener(new LengthLimitWatcher(this));
	}

	/**
	 * 窗口调整
	 */
	private Window window = null;

	public void adjustWindow() {
		window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.CENTER;
		Display display = window.getWindowManager().getDefaultDisplay();
		if (windowType == 1) {
			params.type = WindowManager.LayoutParams.TYPE_PHONE;
		}
		params.width = display.getWidth(); // 不设置的话dialog宽度为wrap_content
		window.setAttributes(params);
	}
}
