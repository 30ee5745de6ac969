/*
 * Asks for a positive whole number under a title taken from either a string resource or a plain
 * string, and reports the result through OnViewConfirmClickListener. onCreate applies the window
 * layout before initView, which matters because showing the soft keyboard uses the stored window.
 * A text watcher keeps isOk in step with the input: it becomes false when the field is blank or
 * too wide, and true otherwise. When the text is too wide, the watcher also deletes the character
 * before the cursor. OK acts only while isOk is true and the text passes the number checks, while
 * cancel always reports false with no value.
 */
package com.fenberix.live.sdk.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

public class SetStoreBuyCountDialog extends Dialog {

	private static final String TAG = "UpdateGroupInfoDialog";
	private Button btn_ok;
	private Button btn_cancel;
	private TextView txt_title;
	EditText edit_content;

	/**
	 * Starts true so the initial content can be confirmed without any edit.
	 */
	Boolean isOk = true;//是否按照输入长度
	private int titleResId;
	private String titleStr;
	private String content;
 
	OnViewConfirmClickListener mListener;
	/**
	 * Upper limit compared against TextUtil.getStringWidth of the whole text.
	 */
	int allowLength;
 
	private Window window = null;
	private boolean isRes = true;

	/**
	 * 构造函数
	 * @param context 对象
	 * @param titleResId 标题内容
	 * @param content 内容
	 * @param mListener 监听器
	 */
	public SetStoreBuyCountDialog(Context context, int titleResId,
			int allowLength,String content, OnViewConfirmClickListener mListener) {
		super(context, R.style.dialog);
		// isRes tells initView which of the two title fields to use.
		this.isRes = true;
		this.titleResId = titleResId;
		this.mListener = mListener;
		this.allowLength = allowLength;
		this.content = content; 
	}
	/**
	 * 构造函数
	 * @param context 对象
	 * @param titleStr 标题内容
	 * @param content 内容
	 * @param mListener 监听器
	 */
	public SetStoreBuyCountDialog(Context context, String titleStr, int allowLength,String content,
			OnViewConfirmClickListener mListener) {
		super(context, R.style.dialog);
		this.isRes = false;
		this.titleStr = titleStr;
		this.content = content;
		this.mListener = mListener;
		this.allowLength = allowLength; 
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.set_store_buy_count_dialog);
		windowDeploy();
		initView();
	}
	
	/* (non-Javadoc)
	 * @see android.app.Dialog#show()
	 */
	@Override
	public void show() { 
		super.show();
	}

	/**
	 * @Title: initView
	 * @Description: 初始化布局
	 * @return: void
	 */
	private void initView() {
		txt_title = (TextView) findViewById(R.id.txt_title);
		edit_content = (EditText) findViewById(R.id.edit_content);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		btn_ok = (Button) findViewById(R.id.btn_ok);
	
		// The text is filled in before the watcher is attached, so the initial content is never
		// width-checked.
		edit_content.setText(content);
		InputUtil.showSoftInput(edit_content, window);
		if (isRes) {
			txt_title.setText(titleResId); 
		} else {
			txt_title.setText(titleStr); 
		}
		
		edit_content.addTextChangedListener(new TextWatcher() {
			private int selectionEnd;
			private int selectionStart;
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// The selection is read before any edit so the deletion below targets the text
				// just before the cursor.
				selectionStart = edit_content.getSelectionStart();
				selectionEnd = edit_content.getSelectionEnd();

				Log.i(TAG, "监听到文字改变");
				String content = edit_content.getText().toString();
				if(null == content || content.trim().length()==0){
					Toast.makeText(getContext(), R.string.content_is_null,Toast.LENGTH_SHORT).show();
					isOk = false;
					return;
				}
				int stringWidth = TextUtil.getStringWidth(s.toString());
				if(stringWidth > allowLength){
					isOk = false;
					// Removes the span that starts one character before the selection start and
					// ends at the selection end; setText then runs this watcher again, which
					// checks the shortened text.
					s.delete(selectionStart - 1,selectionEnd);
					// 拿到光标位置
					int tempSelection = selectionStart;
					edit_content.setText(s);
					// 设置变更后的位置 
					edit_content.setSelection(tempSelection);
				}else{
					isOk = true;
				}
			}
		});
				

		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputUtil.hideSoftInput(edit_content);
				dismiss();
		        if(mListener!=null)
		        	mListener.onClick(v, false,null);
			}
		});
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isOk){
					String gagTimeStr = edit_content.getText().toString();
					if (null == gagTimeStr || gagTimeStr.length()<=0 
							|| Integer.valueOf(gagTimeStr)<=0 || gagTimeStr.startsWith("0")){
						ToastUtil.showToast(getContext(), getContext().getString(R.string.please_input_right_number));
						return;
					}
					InputUtil.hideSoftInput(edit_content);
					dismiss();
			        if(mListener!=null)
			        	mListener.onClick(v,true,edit_content.getText().toString()); 
				}
			}
		});
	}

	/**
	 * @Title: windowDeploy
	 * @Description: 设置窗口显示
	 * @return: void
	 */
	public void windowDeploy() {

		window = getWindow(); // 得到对话框
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.gravity = Gravity.CENTER;
		wl.width = window.getWindowManager().getDefaultDisplay().getWidth();
		window.setAttributes(wl); 
	}

}
