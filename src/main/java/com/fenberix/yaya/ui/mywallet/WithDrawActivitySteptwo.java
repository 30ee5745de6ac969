/*
 * Second step of a withdrawal: the user enters an account, an account name and a phone
 * verification code. Code requests and withdrawal submissions go through UserLogic, and their
 * responses come back through EventBus to the MainThread handlers. A response is acted on only
 * when its uuid matches the last request of that kind. A successful code request starts a
 * 60-second Timer that feeds CountdownHandler, and a successful withdrawal replaces this screen
 * with step three.
 */
package com.fenberix.yaya.ui.mywallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.network.tlv2.protocol.user.GetPhoneAuthCodeResp;
import com.fenberix.yaya.network.tlv2.protocol.user.UserWithdrawResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

public class WithDrawActivitySteptwo extends BaseActivity {
	/**
	 * These fields are package-private because the listener classes in this package read and write
	 * them. WithdrawClickListener copies the input text into account, accountName and
	 * verificationCode before calling submitWithdraw.
	 */
	EditText	accountInput, accountNameInput, codeInput;
	Button		codeButton;
	String		account, accountName, verificationCode;
	private String	money;
	/**
	 * Set on each withdrawal request; responses carrying any other uuid are ignored.
	 */
	private String	uuid;
	/**
	 * Set on each code request; kept separate from uuid so that code and withdrawal responses
	 * never match each other.
	 */
	private String	codeUuid;
	private Button	withdrawButton;

	/**
	 * Created as a field while the activity is constructed, so it is bound to that thread's
	 * looper, and the countdown updates run there.
	 */
	@SuppressLint("HandlerLeak")
	Handler	handler	= new CountdownHandler(this);

	/**
	 * Seconds remaining. startCountdown sets it, and CountdownHandler reads and decrements it.
	 */
	int				countdown;
	private Timer		timer;
	private TimerTask	timerTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.withdraw_two_activity);
		initTitleBar();
		initViews();
		// The amount arrives as a string under the "Money" key and is sent unchanged with the
		// withdrawal.
		money = getIntent().getStringExtra("Money");
		registerEvents();
	}

	private void initTitleBar() {
		MyTitlebarView titlebar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titlebar.setTitle(getString(R.string.money_get));
		titlebar.setLeftIcon(R.drawable.btn_back_n);
		titlebar.setOnLeftClickListener(new StepTwoTitleListener(this));
	}

	private void initViews() {
		accountInput = (EditText) findViewById(R.id.et_input);
		accountNameInput = (EditText) findViewById(R.id.et_input2);
		codeInput = (EditText) findViewById(R.id.et_verification_code);
		codeButton = (Button) findViewById(R.id.btn_get_verification_code);
		codeButton.setOnClickListener(new GetCodeClickListener(this));
		withdrawButton = (Button) findViewById(R.id.btn_withdraw_to_zhifubao_two);
		withdrawButton.setOnClickListener(new WithdrawClickListener(this));
	}

	protected void registerEvents() {
		// Registers by method-name prefix, which this EventBus version matches to the
		// "...MainThread" methods below, so both are delivered on the main thread.
		EventBus.getDefault().register(this, "onGetWithdrawMoneyApplyResp");
		EventBus.getDefault().register(this, "onCodeResp");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering is needed because registration holds a reference to this activity.
		EventBus.getDefault().unregister(this);
	}

	final void submitWithdraw() {
		// A fresh uuid per submission means that a late response to an earlier attempt fails the
		// uuid check.
		uuid = UuidUtil.generateUuid();
		// With no bound phone stored in WalletActivity, no request is sent and no response will
		// follow.
		if (WalletActivity.boundPhone != null) {
			UserLogic.userWithdrawAction(userManager.getFenberixId(), uuid, money, account, accountName,
				WalletActivity.boundPhone, verificationCode);
		}

	}

	public void onGetWithdrawMoneyApplyRespMainThread(UserWithdrawResp resp) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// Offline, the response is not examined at all: only the toast is shown.
		if (!NetworkUtil2.isNetworkAvailable(WithDrawActivitySteptwo.this)) {
			ToastUtil.showToast(WithDrawActivitySteptwo.this,
				getString(R.string.network_error_promt));
			return;
		}
		// Compares against the latest withdrawal uuid, so responses to other requests are skipped
		// silently.
		if (uuid.equals(resp.getUuid())) {
			if (resp.getResult() == AppConstants.CODE_SUCCESS) {
				Logger.log("onGetWithdrawMoneyApplyRespMainThread :", " " + resp);
				// Finishing first takes step two off the back stack, so going back from step three
				// skips it.
				finish();
				startActivity(new Intent(WithDrawActivitySteptwo.this,
					WithDrawActivityStepthree.class));
			} else {
				ToastUtil.showToast(WithDrawActivitySteptwo.this, resp.getMsg());
			}
		}
	}

	final void requestCode() {
		// Each request replaces codeUuid, so only the newest code request's response starts the
		// countdown.
		codeUuid = UuidUtil.generateUuid();
		if (WalletActivity.boundPhone != null) {
			UserLogic.getCodeAction(userManager.getFenberixId(), WalletActivity.boundPhone, codeUuid);
		}

	}

	public void onCodeRespMainThread(GetPhoneAuthCodeResp resp) {
		Logger.log("GetPhoneAuthCodeResp= ", " " + resp);
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
		if (!NetworkUtil2.isNetworkAvailable(WithDrawActivitySteptwo.this)) {
			ToastUtil.showToast(WithDrawActivitySteptwo.this,
				getString(R.string.network_error_promt));
			return;
		}
		// A response is ignored when its uuid does not match the current codeUuid.
		if (codeUuid.equals(resp.getUuid())) {
			if (resp.getResult() == AppConstants.CODE_SUCCESS) {
				// Only a successful send starts the countdown, so after a failure the button stays
				// enabled for another attempt.
				startCountdown();
				ToastUtil.showToast(WithDrawActivitySteptwo.this,
					getString(R.string.already_send));
			} else {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.cancel();
				}
				ToastUtil.showToast(WithDrawActivitySteptwo.this, resp.getMsg());
			}
		}
	}


	private void startCountdown() {
		// Sixty ticks. Together with the one-second period this gives the 60 to 01 display, then a
		// reset on the 61st tick.
		countdown = 60;
		// A new Timer is needed after stopCountdown, because a cancelled Timer cannot schedule
		// again.
		if (timer == null) {
			timer = new Timer();
		}
		if (timerTask == null)
			timerTask = new CountdownTask(this);
		// Delay 0 draws the first value at once, and then once every 1000 ms.
		timer.schedule(timerTask, 0, 1000);
	}


	/**
	 * Nulls both references so the next startCountdown builds a fresh Timer and task, since a
	 * cancelled TimerTask cannot be scheduled again.
	 */
	public void stopCountdown() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
	}

}
