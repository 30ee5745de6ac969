/*
 * Shows a single-button tip whose message comes from either a string resource or a plain string.
 * The two constructors set isRes to choose which of the two initView puts in the text view. The
 * window is centred and as wide as the display. OK dismisses the dialog before calling the
 * optional listener, and the back key is consumed when isCanBack is false.
 */
package com.fenberix.live.sdk.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.fenberix.yaya.R;

public class ShutupTipDialog extends Dialog {

	private Button btn_ok;
	private TextView txt_content;
	
	private int contentResId;
	private String contentStr;
	private boolean isCanBack;
	
	View.OnClickListener mListener;
	
	private Window window = null;
	private boolean isRes = true;

	/**
	 * 构造函数
	 * @param context 对象
	 * @param contentResId 内容
	 * @param isCanBack 是否可以按返回键关闭
	 * @param mListener 监听器
	 */
	public ShutupTipDialog(Context context, int contentResId, boolean isCanBack, View.OnClickListener mListener) {
		super(context, R.style.dialog);
		this.isRes = true;
		this.contentResId = contentResId;
		this.mListener = mListener;
		this.isCanBack = isCanBack;
	}

	/**
	 * 构造函数
	 * @param context 对象
	 * @param contentStr 内容
	 * @param isCanBack 是否可以按返回键关闭
	 * @param mListener 监听器
	 */
	public ShutupTipDialog(Context context, String contentStr, boolean isCanBack, View.OnClickListener mListener) {
		super(context, R.style.dialog);
		this.isRes = false;
		this.contentStr = contentStr;
		this.mListener = mListener;
		this.isCanBack = isCanBack;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The title feature has to be removed before setContentView, as Android rejects feature
        // requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);    
		this.setContentView(R.layout.single_button_dialog);
		windowDeploy();
		initView();
	}
	/**
	 * @Title: initView
	 * @Description: 初始化布局
	 * @return: void
	 */
	private void initView() {
		txt_content = (TextView) findViewById(R.id.txt_content);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		
		if (isRes) {
			txt_content.setText(contentResId);
		} else {
			txt_content.setText(contentStr);
		}

		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissal happens first, so the listener runs after the dialog has started
				// closing.
				dismiss();
				if(null!=mListener)
				mListener.onClick(v);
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
		// The width is the full width in pixels of the default display.
		wl.width = window.getWindowManager().getDefaultDisplay().getWidth();
	    window.setAttributes(wl);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (!isCanBack && keyCode == KeyEvent.KEYCODE_BACK) { // 不可返回时拦截返回键
			return true; // 已处理完成
		}
		// Any other key, or back when it is allowed, goes to the default Dialog handling.
		return super.onKeyDown(keyCode, event);
	}

}
