/*
 * Final step of phone registration. It takes the phone number from the phonenums extra, starts a
 * 60-second resend countdown as soon as it opens, and lets the user enter the verification code
 * and a password. Listeners for the resend and submit buttons and for the password visibility
 * toggle are built with this activity and share its fields. Replies come through EventBus:
 * onRegisterCodeMainThread reports a resent code, and onFirstRegisterRespMainThread saves the
 * account, logs in and routes to the main tabs or back into an open live room.
 */
package com.fenberix.yaya.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.ImChatUserLogic;
import com.fenberix.yaya.logic.model.UserBaseInfo;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.protocol.user.BindingPhoneResp;
import com.fenberix.yaya.network.tlv2.protocol.user.UpPhoneAuthCodeResp;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.ui.room.LiveRoomActivity;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 设置密码
 * 
 *
 */
public class SetPasswordActivity extends BaseActivity{

	private Button submitButton;
	Button verificationCodeButton;
	EditText verificationCodeInput;
	EditText passwordInput;

	String phoneNumber;
	/**
	 * Id of the latest code request; replies carrying a different uuid are ignored.
	 */
	String uuid;
	/**
	 * Password that onFirstRegisterRespMainThread saves and logs in with once the reply arrives.
	 */
	String password;
	String confirmPassword;
	ImageView passwordToggleView;

	private Bundle extras;

	/**
	 * Initial state for the password visibility toggle.
	 */
	boolean passwordVisible = true;
	int countdown;
	// 倒计时器
	private Timer countdownTimer;
	private TimerTask countdownTask;
	@SuppressLint("HandlerLeak")
	Handler handler = new SetPasswordCountdownHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_of_pwd);
		// The same EventBus name-prefix registration: the MainThread-suffixed handlers below run
		// on the UI thread.
		EventBus.getDefault().register(this, "onRegisterCode");
		EventBus.getDefault().register(this, "onFirstRegisterResp");
		extras = getIntent().getExtras();
		if (extras != null) {
			phoneNumber = extras.getString("phonenums");
		}
		initTitleBar();
		initViews();
		// The countdown runs from the moment the screen opens, before any resend is tapped.
		startCountdown();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		stopCountdown();
		// Passing null removes all pending callbacks and messages, so none run against the
		// destroyed activity.
		handler.removeCallbacksAndMessages(null);
	}

	private void initViews() {
		passwordToggleView = (ImageView) findViewById(R.id.iv_password);
		passwordToggleView.setOnClickListener(new SetPasswordToggleListener(this));
		verificationCodeButton = (Button) findViewById(R.id.btn_get_verification_code);
		verificationCodeInput = (EditText) this.findViewById(R.id.et_verification_code);
		passwordInput = (EditText) this.findViewById(R.id.et_pwd);
		submitButton = (Button) this.findViewById(R.id.btn_submit);
		verificationCodeButton.setOnClickListener(new SetPasswordResendListener(this));
		submitButton.setOnClickListener(new SetPasswordSubmitListener(this));
	}

	private void initTitleBar() {
		MyTitlebarView titlebarView = (MyTitlebarView) this.findViewById(R.id.tab_title_view);
		titlebarView.setTitle(this.getString(R.string.set_loginusername_password));
		titlebarView.setLeftIcon(R.drawable.btn_back_n);
		// The left button is hidden, so the title bar offers no way back.
		titlebarView.hideLeftButton();
	}

	final void startCountdown() {
		countdown = 60;

		if (countdownTimer == null) {
			countdownTimer = new Timer();
		}

		// Unlike the Timer, which is only created when missing, schedule below runs on every call;
		// Timer rejects a task that is already scheduled, so stopCountdown must run before another
		// start.
		if (countdownTask == null) {
			countdownTask = new SetPasswordTimerTask(this);
		}

		countdownTimer.schedule(countdownTask, 0, 1000);
	}

	public void stopCountdown() {
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}

		if (countdownTask != null) {
			countdownTask.cancel();
			countdownTask = null;
		}
	}

	/**
	 * 获取验证码
	 * 
	 * @param resp
	 */
	public void onRegisterCodeMainThread(BindingPhoneResp resp) {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// A null uuid never matches, so replies are acted on only after a request has set it; the
		// dialog is closed either way.
		if (resp.getUuid().equals(uuid)) {
			if (resp.getResult() == AppConstants.CODE_SUCCESS) {
				// 成功
				ToastUtil.showToast(this, this.getString(R.string.get_auth_code_success));
			} else {
				// 错误
				ToastUtil.showToast(this, resp.getMsg());
			}
		}
	}

	/**
	 * 验证码登录
	 * 
	 * @param content
	 */
	public void onFirstRegisterRespMainThread(UpPhoneAuthCodeResp content) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
		// The request-level status is checked before the registration result.
		if (!content.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
			ToastUtil.showToast(this, content.getResultMsg());
			return;
		}
		// 绑定登录成功
		if (content != null && content.getResult() == AppConstants.CODE_SUCCESS) {

			// The local user record and profile are stored only when both id and password exist,
			// but the login steps below run regardless.
			if (content.getFenberixId() != null && password != null) {
				// 成功，保存用户信息
				UserBaseInfo user = new UserBaseInfo();
				user.setFenberixId(content.getFenberixId());
				user.setPassword(password);
				user.setLoginTime(System.currentTimeMillis());
				ChatDbUtil.saveUser(user);
				QueryUserInfo queryUserInfo = new QueryUserInfo();
				queryUserInfo.setFenberixId(content.getFenberixId());
				userManager.saveUserInfo(queryUserInfo);
			}
			// login succ
			userManager.setLoggedIn(true);
			ImChatUserLogic.login(this, content.getFenberixId(), password);
			YayaApplication.needLogin = false;
			// Closes a lingering login screen so back does not lead to it.
			if (LoginActivity.instance != null) {
				LoginActivity.instance.finish();
			}
			// With no main tab open, the main tab is launched; otherwise an open live room is
			// finished and reopened on the same room id, which is read from FenberixLive1 before
			// the finish.
			if (MainTabActivity.instance == null) {
				IntentLauncher.openMainTab(this.getContext());
			} else {
				if (LiveRoomActivity.instance != null) {
					Long currentRoomId = FenberixLive1.currentRoomId;
					LiveRoomActivity.instance.finish();
					Intent intent = new Intent(this.getContext(), LiveRoomActivity.class);
					intent.putExtra("roomId", currentRoomId);
					startActivity(intent);
				}
			}
			// This screen always closes after a successful login.
			this.finish();
		} else {
			// 错误提示
			ToastUtil.showToast(getContext(), content.getMsg());
		}
	}
}
