/*
 * Shows a dialog with a title and a prefilled text field, used to edit a piece of text and confirm
 * it. A text watcher keeps the input within allowLength, measured by TextUtil.getUtf8Length, and
 * tracks whether the current text is acceptable in isOk. OK reports the new text to the listener
 * only when isOk holds and the text differs from the original. Cancel reports false with null
 * text. The title comes from a resource id or a string depending on the constructor, and type 1
 * raises the window to TYPE_PHONE.
 */
package com.fenberix.live.sdk.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.callback.OnViewConfirmClickListener;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

/**
 * 输入内容并确认的 dialog
 */
public class InputShowOnLiveDialog extends Dialog {
	private static final String TAG = "UpdateGroupInfoDialog";
	Button btn_ok, btn_cancel;
	EditText edit_content;
	String content;
	int allowLength;
	OnViewConfirmClickListener mListener;
	TextView txt_title;
	/**
	 * Starts true and changes only in afterTextChanged, so untouched prefilled text counts as
	 * acceptable but is then refused by the unchanged-content check.
	 */
	Boolean isOk = true;
	private int type = 0;
	private int titleResId;
	private String titleStr;
	/**
	 * Chooses between titleResId and titleStr when the title is set; only the resource-id
	 * constructor leaves it true.
	 */
	private boolean isRes = true;
	private Window window = null;

	public InputShowOnLiveDialog(Context context, int titleResId, int allowLength, String content, OnViewConfirmClickListener mListener) {
		super(context, R.style.dialog);
		this.titleResId = titleResId;
		this.mListener = mListener;
		this.allowLength = allowLength;
		this.content = content;
	}

	public InputShowOnLiveDialog(Context context, String titleStr, int allowLength, String content, OnViewConfirmClickListener mListener) {
		super(context, R.style.dialog);
		isRes = false;
		this.titleStr = titleStr;
		this.content = content;
		this.mListener = mListener;
		this.allowLength = allowLength;
	}

	/**
	 * type 1 makes windowDeploy use TYPE_PHONE; any other value keeps the default window type.
	 */
	public InputShowOnLiveDialog(Context context, String titleStr, int allowLength, String content, OnViewConfirmClickListener mListener, int type) {
		super(context, R.style.dialog);
		isRes = false;
		this.titleStr = titleStr;
		this.content = content;
		this.mListener = mListener;
		this.allowLength = allowLength;
		this.type = type;
	}

	/**
	 * requestWindowFeature must run before setContentView, as Android refuses features after
	 * content is added. windowDeploy runs before initView so that window is set when it is passed
	 * to InputUtil.showSoftInput.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.show_msg_on_live_dialog);
		windowDeploy();
		initView();
	}


	@Override
	public void show() {
		super.show();
	}

	private void initView() {
		// 提示标题
		txt_title = (TextView) findViewById(R.id.txt_title);
		// 要更新的内容内容
		edit_content = (EditText) findViewById(R.id.edit_content);

		// 取消
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		// 确定
		btn_ok = (Button) findViewById(R.id.btn_ok);
		// The prefilled text is set before the watcher is attached, so it is not checked on entry.
		edit_content.setText(content);
		// 显示键盘
		InputUtil.showSoftInput(edit_content,window);

		if (isRes) {
			txt_title.setText(titleResId);
		} else {
			txt_title.setText(titleStr);
		}

		edit_content.addTextChangedListener(new TextWatcher() {
			private int selectionStart;

			private int selectionEnd;
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The selection is read before any trimming, so the deletion targets the character
				// just before the cursor.
				selectionStart = edit_content.getSelectionStart();
				selectionEnd = edit_content.getSelectionEnd();
				Log.i(TAG,"监听到文字改变");
				String an = edit_content.getText().toString();
				// Empty or whitespace-only text shows a toast and blocks OK until valid text is
				// entered.
				if (an == null || an.trim().length() == 0) {
					 Toast.makeText(getContext(),
							 R.string.content_is_null,
							 Toast.LENGTH_SHORT).show();
					 isOk = false;
				}else {
					// When the length is over the limit, the character before the cursor is
					// removed, for example range 10..11 when typing at the end of a now-too-long
					// text. Changing s and calling setText here run this watcher again, and that
					// pass recomputes isOk for the shortened text. Each pass trims one character
					// until the text fits.
					if (TextUtil.getUtf8Length(s.toString()) > allowLength) {
						isOk = false;
						s.delete(selectionStart - 1, selectionEnd);
						int tempSelection = selectionStart;
						edit_content.setText(s);
						edit_content.setSelection(tempSelection);
					}else {
						isOk = true;
					}
				}
			}
		});
		// Cancel always hides the keyboard and closes the dialog before telling the listener, with
		// false and no text.
		btn_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				InputUtil.hideSoftInput(edit_content);
				dismiss();
				if (mListener != null) {
					mListener.onClick(v, false, null);
				}
			}
		});
		btn_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// While isOk is false, a click on OK does nothing and gives no feedback.
				if (isOk) {
					String content = edit_content.getText().toString();
					// Text identical to the original shows a toast and keeps the dialog open.
					if (content != null && content.equals(InputShowOnLiveDialog.this.content)) {
						ToastUtil.showToast(getContext(), getContext().getString(R.string.please_update_content));
					} else {
						InputUtil.hideSoftInput(edit_content);
						dismiss();
						if (mListener != null) {
							mListener.onClick(v, true, edit_content.getText().toString());
						}
					}

				}
			}
		});
	}
	
	/**
	 * Makes the dialog full display width and centres it.
	 */
	public void windowDeploy() {
		window = getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		
		if (type==1) {
			wl.type=WindowManager.LayoutParams.TYPE_PHONE;
		}
	
		wl.gravity = Gravity.CENTER;
		Display d = window.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
		wl.width = d.getWidth();
		window.setAttributes(wl);
	}
}
