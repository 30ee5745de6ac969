/*
 * Screen that recovers a login by phone verification. A code-request listener starts a
 * temporary-password request, and its reply comes back through EventBus at
 * onTempPwdRespEventMainThread, which starts a 60-second countdown on success. The submit
 * listener's reply arrives at onAuthRespMainThread, which stores the user record locally and opens
 * SetupPasswordActivity with the returned id. The listeners, the timer task and the handler are
 * all built with this activity, so they share its fields such as countdown, codeSent, account and
 * newPassword. Registration is dropped in onPause and restored in onResume, so replies that arrive
 * while the screen is paused are not handled here.
 */
package com.fenberix.yaya.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.model.UserBaseInfo;
import com.fenberix.yaya.network.tlv2.protocol.user.AuthResp;
import com.fenberix.yaya.network.tlv2.protocol.user.TempPwdResp;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 获取临时密码
 * 
 *
 */
public class RetrievePasswordActivity extends BaseActivity{

	/**
	 * Static handle set in onCreate, so other classes can reach the most recently created screen.
	 */
	public static RetrievePasswordActivity instance = null;
	
	Button verificationCodeButton;
	TextView errorMessageView;
	Button submitButton;
	EditText verificationCodeInput;
	EditText phoneNumberInput;

	String mobilePhone;
	String newPassword;
	
	/**
	 * Seconds left on the resend countdown; startCountdown resets it to 60, and the timer task and
	 * handler can read it because both hold this activity.
	 */
	int countdown;
	// 倒计时器
	private Timer countdownTimer;
	private TimerTask countdownTask;
	
	private Long fenberixId;
	private final String tag = "RetrievePasswordActivity";
	/**
	 * Becomes true once a code request succeeds.
	 */
	boolean codeSent = false;
	/**
	 * Account used for the reset; onAuthRespMainThread treats an 11-digit value as a phone number
	 * and anything else as an account id.
	 */
	Long account = 0L;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new RetrievePasswordCountdownHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.auth_code_activity);
		this.instance = this;
		// EventBus 2 finds subscriber methods by this name prefix, and the MainThread suffix makes
		// it deliver them on the UI thread, so they may touch views directly.
		EventBus.getDefault().register(this, "onAuthResp");
		EventBus.getDefault().register(this, "onTempPwdRespEvent");
		initViews();
	}
	
	private void initViews()
	{
		initTitleBar();
		
		verificationCodeButton = (Button) findViewById(R.id.btn_get_verification_code);
		submitButton = (Button) findViewById(R.id.btn_submit);
		errorMessageView = (TextView) findViewById(R.id.tv_error_message);
		
		phoneNumberInput = (EditText) findViewById(R.id.et_mobile_phone_number);
		verificationCodeInput = (EditText) findViewById(R.id.et_verification_code);
		
		bindListeners();
	}
	
	private void initTitleBar()
	{
		MyTitlebarView titlebarView = (MyTitlebarView)this.findViewById(R.id.tab_title_view);
		titlebarView.setTitle(this.getString(R.string.retrieve_username_password));
		titlebarView.setLeftIcon(R.drawable.btn_back_n);
		titlebarView.setLeftClickListener(new RetrievePasswordBackListener(this));
	}
	private void bindListeners()
	{
		verificationCodeButton.setOnClickListener(new RetrievePasswordCodeListener(this));
		submitButton.setOnClickListener(new RetrievePasswordSubmitListener(this));
	}
	
	//获取验证码
	public void onTempPwdRespEventMainThread(TempPwdResp resp){
		Log.d(tag, "onTempPwdRespEventMainThread:" + resp );
		// On success the countdown starts and codeSent is set; on failure the server message is
		// toasted and also left in the error view.
		if(resp.getResult() == AppConstants.CODE_SUCCESS){
			//成功
			codeSent = true;
			startCountdown();
			ToastUtil.showToast(instance, this.getString(R.string.get_auth_code_success));
		} else{
			//失败
			ToastUtil.showToast(instance, resp.getMsg());
			errorMessageView.setText(resp.getMsg());
		}
	}

	public void onAuthRespMainThread(AuthResp data){
		// The dialog is closed before any check, so every outcome, including early returns,
		// removes it.
		if(progressDialog != null && progressDialog.isShowing()){
			progressDialog.cancel();
		}
		
		// resultCode is the request-level status and is checked first; getResult below is the
		// status of the verification itself.
		if(!data.getResultCode().equals(AppConstants.CODE_SUCCESS)){
			ToastUtil.showToast(this, data.getResultMsg());
			return;
		}
		
		if(data == null || data.getResult() != AppConstants.CODE_SUCCESS){
			// Result 4 shows the wrong-code message and 12 the phone-not-bound message; any other
			// failure puts the server message in the error view.
			if(data.getResult() == 4 && data.getResult() != 12){
				ToastUtil.showToast(instance, this.getString(R.string.auth_code_error));
			}else if(data.getResult() == 12){
				ToastUtil.showToast(instance, this.getString(R.string.this_phone_not_bind));
			}else{
				errorMessageView.setText(data.getMsg());
			}
			return ;
		}
		
		//登录成功，保存用户信息
		if(account != null && CharSequenceUtil.isNotEmpty(newPassword)){
			UserBaseInfo user = new UserBaseInfo();
			String phoneNumber = String.valueOf(account);
			// Example: account 12345678901 gives an 11-character string, so it is stored as the
			// third-party account and the id comes from the reply; account 0 gives "0", so 0
			// itself is stored as the id.
			if(phoneNumber == null || phoneNumber.length() != 11){
				user.setFenberixId(account);
			}else{
				user.setThirdAccount(phoneNumber);
				user.setFenberixId(data.getFenberixId());
			}
			user.setPassword(newPassword);
			user.setLoginTime(System.currentTimeMillis());
			ChatDbUtil.saveUser(user);
			
			// The id from the reply is passed on as the FenberixId extra, and this screen is
			// finished so back does not return to it.
			fenberixId = data.getFenberixId();
			Intent intent = new Intent(this, SetupPasswordActivity.class);
			intent.putExtra("FenberixId", fenberixId);
			startActivity(intent);
			finish();
		}
	}

	private void startCountdown()
	{
		countdown = 60;
		
		// A cancelled Timer cannot be scheduled again, so stopCountdown nulls it and a fresh one
		// is created here.
		if (countdownTimer == null)
		{
			countdownTimer = new Timer();
		}
		
		// Scheduling only when no task exists means a second call while ticking just resets
		// countdown to 60 instead of adding a second one-second ticker.
		if (countdownTask == null)
		{
			countdownTask = new RetrievePasswordTimerTask(this);
			countdownTimer.schedule(countdownTask, 0, 1000);
		}
	}
	
	/**
	 * Cancels both so no further ticks fire; nulling them lets the next startCountdown build new
	 * ones.
	 */
	public void stopCountdown()
	{
		if (countdownTimer != null)
		{
			countdownTimer.cancel();
			countdownTimer = null;
		}
		
		if (countdownTask != null)
		{
			countdownTask.cancel();
			countdownTask = null;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Only the first back press is consumed to finish; repeats from a held key go to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) 
		{
			this.finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// onPause unregisters, so this registers again on return; on first start onCreate has
		// already registered and this is skipped.
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this, "onAuthResp");
			EventBus.getDefault().register(this, "onTempPwdRespEvent");
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
}
