/*
 * Second registration step. It shows the phone number from step one, runs a resend countdown, lets
 * the user request a new code, and submits password, code and number through
 * GuildLogic.firstRegister. A successful UpPhoneAuthCodeResp saves the account and user info,
 * marks the user logged in, logs in through ImChatUserLogic and returns to the live room with a
 * rejoin. Code-resend replies are matched by UUID, as in step one. The countdown state is a Timer
 * and task pair that startCountdown creates when absent and stopCountdown cancels and clears.
 */
package com.fenberix.yaya.ui.login_resiger;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.GuildLogic;
import com.fenberix.yaya.logic.ImChatUserLogic;
import com.fenberix.yaya.logic.model.UserBaseInfo;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.protocol.user.BindingPhoneResp;
import com.fenberix.yaya.network.tlv2.protocol.user.UpPhoneAuthCodeResp;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 第二次注册页面
 */
public class LoginWindowRegister02 extends LoginWindowBaseActivity implements View.OnClickListener {

	private View backView;
	private View closeView;
	private View protocolView;
	private View registerView;
	private EditText phoneEdit;
	private EditText codeEdit;
	Button codeButton;

	private String phoneNumber;
	private String password;
	private String requestUuid;

	private Timer timer;
	private TimerTask timerTask;
	/**
	 * Reset to 60 on each startCountdown. Like codeButton it is package-private, and both the
	 * countdown task and the handler are built with this activity.
	 */
	int countdownSeconds;
	@SuppressLint("HandlerLeak")
	Handler countdownHandler = new CountdownHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_window_register_02);
		styleWindowAtBottom();
		// Extras named number and password, set by LoginWindowRegister01 after a successful code
		// request.
		phoneNumber = getIntent().getStringExtra("number");
		password = getIntent().getStringExtra("password");

		initViews();
		// The countdown starts at once, because step one has just requested a code.
		startCountdown();
	}

	/**
	 * 注册EventBus
	 */
	private void registerEventBus() {
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onRegisterCode");
			EventBus.getDefault().register(this, "onFirstRegisterResp");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		registerEventBus();
	}

	/**
	 * 初始化页面控件
	 */
	private void initViews() {
		backView = findViewById(R.id.btn_back);
		closeView = findViewById(R.id.btn_close);
		protocolView = findViewById(R.id.tv_protocol);
		registerView = findViewById(R.id.btn_register);
		phoneEdit = (EditText) findViewById(R.id.edit_user);
		// In this layout, the edit_password view holds the auth code.
		codeEdit = (EditText) findViewById(R.id.edit_password);
		codeButton = (Button) findViewById(R.id.btn_code);

		backView.setOnClickListener(this);
		closeView.setOnClickListener(this);
		protocolView.setOnClickListener(this);
		registerView.setOnClickListener(this);
		codeButton.setOnClickListener(this);

		phoneEdit.setText(phoneNumber);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_close:
			returnToLiveRoom(false);
			break;
		case R.id.btn_code:
			requestUuid = UuidUtil.generateUuid();
			// Resends to the same number with a new UUID, so only the latest request's reply is
			// shown.
			GuildLogic.bindingPhone2(phoneNumber, DeviceInfo.getDeviceId(), "2", requestUuid);
			startCountdown();
			break;
		case R.id.tv_protocol:
			IntentLauncher.openUsingItem(getContext());
			break;
		case R.id.btn_register:
			String authCode = codeEdit.getText().toString();
			// Only emptiness is checked, and the code is sent untrimmed.
			if (authCode.trim().equals("")) {
				Toast.makeText(getContext(), getString(R.string.auth_code_empty), Toast.LENGTH_SHORT).show();
			} else {
				progressDialog.show();
				// Uses the password from step one's extras, not any field on this screen.
				GuildLogic.firstRegister(getContext(), password, authCode, phoneNumber, "2");
			}
			break;
		}
	}

	public void onRegisterCodeMainThread(BindingPhoneResp resp) {
		// Resend clicks do not show the dialog, but any BindingPhoneResp closes it, even while a
		// registration request is pending.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (resp.getUuid().equals(requestUuid)) {
			if (resp.getResult() == AppConstants.CODE_SUCCESS) {
				ToastUtil.showToast(this, getString(R.string.get_auth_code_success));
			} else {
				ToastUtil.showToast(this, resp.getMsg());
			}
		}
	}

	public void onFirstRegisterRespMainThread(UpPhoneAuthCodeResp resp) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
		if (!resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
			ToastUtil.showToast(this, resp.getResultMsg());
		} else if (resp != null && resp.getResult() == AppConstants.CODE_SUCCESS) {
			// The account is saved only when both the returned id and the password are present.
			// The login and return below run either way.
			if (resp.getFenberixId() != null && password != null) {
				UserBaseInfo user = new UserBaseInfo();
				user.setFenberixId(resp.getFenberixId());
				user.setPassword(password);
				user.setLoginTime(System.currentTimeMillis());
				ChatDbUtil.saveUser(user);

				QueryUserInfo userInfo = new QueryUserInfo();
				userInfo.setFenberixId(resp.getFenberixId());
				userManager.saveUserInfo(userInfo);
			}

			// userManager is marked logged in before ImChatUserLogic.login is sent with the same
			// id and password.
			userManager.setLoggedIn(true);
			ImChatUserLogic.login(this, resp.getFenberixId(), password);
			YayaApplication.needLogin = false;
			returnToLiveRoom(true);
		} else {
			ToastUtil.showToast(getContext(), resp.getMsg());
		}
	}

	private void startCountdown() {
		// Every start resets the count to 60 seconds. The task is scheduled with no delay and a
		// 1000 ms period, and an existing timer and task are reused when present.
		countdownSeconds = 60;
		if (timer == null) {
			timer = new Timer();
		}
		if (timerTask == null) {
			timerTask = new CountdownTask(this);
		}
		timer.schedule(timerTask, 0, 1000);
	}

	public void stopCountdown() {
		if (timer != null) {
			// A cancelled Timer or TimerTask cannot be scheduled again, so both fields are cleared
			// so that the next startCountdown builds new ones.
			timer.cancel();
			timer = null;
		}
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
	}

}
