package com.my.pay.interfaces.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.my.pay.interfaces.lib.Res;
import com.my.pay.interfaces.logic.listener.OnTimeOutListener;

/**
 * Blocking countdown dialog: it cannot be cancelled by an outside touch or the back key, and it
 * calls the listener once the count reaches zero.
 */
public class PayLoadingDialog extends Dialog implements View.OnClickListener {

	TextView tv_time ;
	//支付方式是否是电话卡支付
	private Boolean isTypePhone =false;


	private Context mContext;
	OnTimeOutListener listener ;
	
	public PayLoadingDialog(Context context, int time, Boolean isTypePhone,OnTimeOutListener listener) {
		super(context, Res.style.dialog);
		mContext = context;
		this.listener = listener;
		this.time = time;
		// A null isTypePhone keeps the default false.
		if(null != isTypePhone){
			this.isTypePhone = isTypePhone;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Res.layout.dialog_pay_loading);
		windowDeploy();
		this.setCanceledOnTouchOutside(false);// 外面点击无效
		initView();
	}
	
	public void initView(){
		tv_time = (TextView) findViewById(Res.id.tv_time);
	}
	
	int time;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if(tv_time!=null)
				tv_time.setText(time+"");
			if(time==0){
				handler.removeMessages(1);
				handler.removeCallbacks(runnable);
				if(listener != null){
					listener.onTimeout(PayLoadingDialog.this);
				}
			}else{
				time -- ;
				handler.postDelayed(runnable, 1000);
			}
			return false;
		}
	});
	
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			handler.sendEmptyMessage(1);
		}
	};
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case -1:
			break;
		default:
			break;
		
		}
	}
	


	@Override
	public void show() {
		super.show();
		// Starts the countdown immediately; the first tick shows the full time.
		handler.sendEmptyMessage(1);
	}
	

	@Override
	public void dismiss() {
		super.dismiss();
		// Stops pending ticks so the timeout listener never fires after the dialog is dismissed.
		handler.removeMessages(1);
		handler.removeCallbacks(runnable);
	}

	/**
	 * Takes effect on the next tick if the countdown is already running.
	 */
	public void setTime(int time){
		this.time=time;
	}
	
	Window window = null;
	/**
	 * Must run after setContentView in onCreate; isTypePhone must already be set by the
	 * constructor, because it chooses the window type here.
	 */
	public void windowDeploy() {
		window = getWindow(); // 得到对话框
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.gravity = Gravity.CENTER;
		Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
		// The dialog uses window type 2002 for phone-card payments and type 2 otherwise.
		if(isTypePhone){
			wl.type = 2002;
		}else{
			wl.type = 2;
		}
		wl.width = d.getWidth(); // 宽度与屏幕同宽
		window.setAttributes(wl);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: //屏蔽返回键
			return true;  
		}
		return super.onKeyDown(keyCode, event);
	}
}
