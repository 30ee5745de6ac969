/*
 * Shows a centered, title-less, screen-wide dialog with two text buttons for a chat-list entry:
 * cancel closes it, and kick out reports the choice to the listener passed in. onCreate sets the
 * window feature, the content, the window size and the click handlers, in that order.
 */
package com.fenberix.live.sdk.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.callback.OnKickoutClickListener;

/**
 * 弹幕列表点击踢出dialog
 */
public class ChatListKickoutDialog extends Dialog{
	private static final String TAG = "ChatListKickoutDialog";
	private TextView live_sdk_kickout_cancel_tv;
	private TextView live_sdk_kickout_tv;
	private Window window = null;
	OnKickoutClickListener mListener;

	public ChatListKickoutDialog(Context context,OnKickoutClickListener listener) {
		super(context, R.style.dialog);
		this.mListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView adds content, or the
		// window rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.live_show_kickout_list_item);
		windowDeploy();
		initView();
	}

	@Override
	public void show() {
		super.show();
	}

	private void initView() {
		live_sdk_kickout_cancel_tv = (TextView) findViewById(R.id.live_sdk_kickout_cancel_tv);
		live_sdk_kickout_cancel_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		live_sdk_kickout_tv = (TextView) findViewById(R.id.live_sdk_kickout_tv);
		live_sdk_kickout_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog passes itself, so the listener is the one that can dismiss it; this
				// handler does not close it.
				mListener.onClick(ChatListKickoutDialog.this, true, null);
			}
		});
	}

	public void windowDeploy() {
		window = getWindow(); // 得到对话框
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.gravity = Gravity.CENTER;
		// Width is the full default display width in pixels.
		wl.width = window.getWindowManager().getDefaultDisplay().getWidth();
		window.setAttributes(wl);
	}
}
