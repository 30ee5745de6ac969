/*
 * Shows a mute notice with a live countdown and closes itself when the time runs out. The
 * description is rendered as HTML, with the mute text in red between two black resource strings. A
 * Timer fires every second on its own thread and posts to mTimeHandler, which updates the
 * remaining-time label and decrements countTimes. The OK button dismisses the dialog and then
 * calls the caller's listener, cancel only dismisses, and the back key is swallowed when isCanBack
 * is false.
 */
package com.fenberix.live.sdk.lib.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.fenberix.yaya.R;

import java.util.Timer;
import java.util.TimerTask;

public class SendMsgGagDialog extends Dialog {

	private static final String TAG = "SendMsgGagDialog";
	private Button btn_ok;
	private Button btn_cancel;
 
	private int contentResId;
	private String gagDesTxt;
	private boolean isCanBack;
	/**
	 * Remaining seconds, starting at leadTime; it is read and decremented only inside
	 * mTimeHandler.
	 */
	Integer countTimes;
 
	private TextView live_sdk_gag_des_tv, live_sdk_gag_lead_time_tv;

	View.OnClickListener mListener;
	private Timer timer;
	private TimerTask task;
	@SuppressLint("HandlerLeak")
	Handler mTimeHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// The label shows the value before the decrement: with leadTime 2 it reads 2, 1 and 0,
			// and on the fourth tick count is -1, so the dialog closes.
			UpdateVoicetime(countTimes);
			countTimes--;
		};
	};

	private Window window = null;
	private boolean isRes = false; 

	/**
	 * 构造函数
	 * @param context 对象
	 * @param isCanBack 是否可以按返回键关闭
	 * @param gagDesTxt 禁言的描述
	 * @param leadTime  剩余时长
	 * @param mListener 监听器
	 */
	public SendMsgGagDialog(Context context, boolean isCanBack,String gagDesTxt,Integer leadTime, View.OnClickListener mListener) {
		super(context, R.style.dialog);
		this.mListener = mListener;
		this.isCanBack = isCanBack;
		this.gagDesTxt = gagDesTxt;
		this.countTimes =  leadTime;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.send_msg_gag_notify_dialog);
		windowDeploy();
		initView();
	}

	/**
	 * @Title: initView
	 * @Description: 初始化布局
	 * @return: void
	 */
	private void initView() {
		btn_ok = (Button) findViewById(R.id.btn_ok);
		live_sdk_gag_des_tv = (TextView) findViewById(R.id.live_sdk_gag_des_tv);
		live_sdk_gag_lead_time_tv = (TextView)findViewById(R.id.live_sdk_gag_lead_time_tv);
		
		
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		
		
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (null != mListener)
					mListener.onClick(v);
			}
		});

		btn_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// Any exception from Html.fromHtml is only printed and leaves the description label unset.
		String str = "<font color=#000000>"+getContext().getString(R.string.ban_speak_tip_fore)+"</font><font color=#ff0000>"+gagDesTxt+"</font><font color=#000000>"+getContext().getString(R.string.banned_to_post)+"</font>";
		try {
			live_sdk_gag_des_tv.setText(Html.fromHtml(str));
		} catch (Exception e) {
			e.printStackTrace();
		}
		startCountState(); 
	}
	
	final void UpdateVoicetime(Integer count) {
		Log.d(TAG, "count:"+count);
 		live_sdk_gag_lead_time_tv.setText(getContext().getString(R.string.remaining_time, count));
 
		if (count<0) {
			stopTimeState();
			dismiss();
		}
	}

	private void startCountState() {
		Log.d(TAG, "startCountState");
		// Cancelling first means a second start never leaves two timers running; both are nulled
		// because a cancelled Timer or TimerTask cannot be scheduled again.
		stopTimeState();
		if (null == timer)
			timer = new Timer();
		if (null == task) {
			task = new TimerTask() {
				@Override
				public void run() {
					mTimeHandler.sendEmptyMessage(1);
				}
			};
		}
		// A zero delay makes the first label update immediate, followed by one every 1000 ms.
		timer.schedule(task, 0, 1000);
	}

	private void stopTimeState() {
		if (null != timer) {
			timer.cancel();
			timer = null;
		}
		if (null != task) {
			task.cancel();
			task = null;
		}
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

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (!isCanBack && keyCode == KeyEvent.KEYCODE_BACK) { // 不可返回时拦截返回键
			return true; // 已处理完成
		}
		return super.onKeyDown(keyCode, event);
	}

}
