/*
 * Binds or replaces the user's phone number through a verification-code exchange driven by
 * EventBus responses. A bind-info response with state "0" sends a bindingPhone request, and that
 * request's success starts a 60-second Timer countdown. The auth-code response then stops the
 * countdown, sets OwnDataDetails.hasBoundPhone, saves the number in the session's user info and
 * finishes. When the "isReplace" extra equals "replace", the title and toast change and a result
 * of 2 carrying "newNum" is returned.
 */
package com.fenberix.yaya.ui.personal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.GuildLogic;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.protocol.user.BindingPhoneResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryPhoneBindInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.user.UpPhoneAuthCodeResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 绑定/更换手机号页面
 */
public class BoundPhone extends BaseActivity {

	/**
	 * phoneNumber is read by the response handlers both for the bind request and when saving, so
	 * it must be set before those responses arrive.
	 */
	String verificationCode,phoneNumber ;// 手机号
	/**
	 * startCountdown resets this to 60 each time it runs.
	 */
	int countdownSeconds ;// 验证码获取倒计时秒数  
	String countryCode = "86";// 国家码
	/**
	 * Null unless an "isReplace" extra is given; only the exact value "replace" selects replace
	 * mode.
	 */
	String replaceMode = null ;
	private Timer countdownTimer;// 倒计时定时器
	private TimerTask countdownTask;
	private Button submitButton;
	/**
	 * Static handle to the most recently created page, set in onCreate and used as the context for
	 * several toasts.
	 */
	public static BoundPhone currentInstance = null;
	Button sendCodeButton;// 获取验证码按钮
	EditText phoneInput , codeInput ;
	private final static String TAG = BoundPhone.class.getSimpleName();
	

	@SuppressLint("HandlerLeak")
	Handler countdownHandler = new BoundPhoneCountdownHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.auth_code_activity);
		currentInstance = this;
		// Each registered name matches one handler method below without its MainThread suffix.
		EventBus.getDefault().register(this, "onBindingPhoneResp");
		EventBus.getDefault().register(this, "onUpPhoneAuthCodeResp");
		EventBus.getDefault().register(this, "onQueryPhoneBindInfoReq");

		initViews();
		bindListeners();
	}

	private void initViews() {
		initTitleBar();
		sendCodeButton = (Button) findViewById(R.id.btn_get_verification_code);
        submitButton = (Button) findViewById(R.id.btn_submit);
		phoneInput = (EditText) findViewById(R.id.et_mobile_phone_number);
		codeInput = (EditText) findViewById(R.id.et_verification_code);
	}

	private void initTitleBar() {
		Bundle bundle = this.getIntent().getExtras();
		// getExtras is used without a null check, so callers must pass at least one extra, as
		// WalletBindPhoneListener does with "fromwallet".
		replaceMode = bundle.getString("isReplace");
		MyTitlebarView title = (MyTitlebarView) findViewById(R.id.tab_title_view);
		if(replaceMode != null && replaceMode.equals("replace")){
			title.setTitleText(getString(R.string.reusephone_btn));
		}else{
			title.setTitleText(getString(R.string.bound_phone));
		}
		title.setLeftIcon(R.drawable.btn_back_n);
		title.setOnLeftClickListener(new BoundPhoneLeftClickListener(this));
	}

	private void bindListeners() {
		sendCodeButton.setOnClickListener(new BoundPhoneQueryClick(this));
		submitButton.setOnClickListener(new BoundPhoneSubmitClick(this));
	}

	public void onQueryPhoneBindInfoReqMainThread(QueryPhoneBindInfoResp resp) {
		Log.d(TAG, "onQueryPhoneBindInfoReqMainThread:" + resp);
		// The progress dialog is closed first so that it does not stay up whichever branch
		// follows.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}

		// The outer resultCode ends the handler with a toast on failure; result and state are read
		// only after it passes.
		if (!resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
			ToastUtil.showToast(this, resp.getResultMsg());
			return;
		}

		if (resp.getResult() == AppConstants.CODE_SUCCESS) {
			// State "0" shows progress and sends bindingPhone with the stored phoneNumber and the
			// device id. Any other state toasts that the number is already bound.
			if (resp.getState().equals("0")) {
				if(!progressDialog.isShowing()){
					progressDialog.show();
				}
				GuildLogic.bindingPhone(userSession.getFenberixId(),
						phoneNumber, DeviceInfo.getDeviceId(), "0");// 获取验证码接口

			} else {
				ToastUtil.showToast(this,
						getString(R.string.you_phone_already_bind));
			}
		} else {
			ToastUtil.showToast(this, resp.getMsg());
		}
	}

	/*
	 * 根据code进行显示
	 */
	public void onBindingPhoneRespMainThread(BindingPhoneResp resp) {

		Log.d(TAG, "BindingPhoneResp:" + resp);
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}

		if (!resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
			ToastUtil.showToast(this, resp.getResultMsg());
		}

		// A successful result starts the countdown and toasts that the code was sent; otherwise
		// the response message is toasted.
		if (resp.getResult() == AppConstants.CODE_SUCCESS) {
			startCountdown();
			ToastUtil.showToast(currentInstance,
					getString(R.string.already_send));
		} else {
			ToastUtil.showToast(currentInstance, resp.getMsg());
		}
	}

    public void onUpPhoneAuthCodeRespMainThread(UpPhoneAuthCodeResp resp) {

        Log.d(TAG, "UpPhoneAuthCodeResp" + resp);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }

        if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(this, resp.getResultMsg());
        } else if (resp.getResult() == AppConstants.CODE_SUCCESS) {
            stopCountdown();
			OwnDataDetails.hasBoundPhone = true;
			if(replaceMode != null && replaceMode.equals("replace")){
				ToastUtil.showToast(currentInstance, TextUtil.getString2(R.string.reusephone_btn_success));
				QueryUserInfo userInfo = userSession.getQueryUserInfo();
				// The phone is written only when the cached user info belongs to the session's
				// current user.
				if(userInfo.getFenberixId().equals(userSession.getFenberixId())){
					userInfo.setPhone(""+phoneNumber);
					userSession.saveUserInfo(userInfo);
				}

				Intent intent = new Intent();
				intent.putExtra("newNum",phoneNumber);
				// In replace mode, result code 2 with "newNum" reports the new number to the
				// caller; bind mode finishes without setting a result.
				this.setResult(2,intent);//提交结果
				finish();
			}else{
				ToastUtil.showToast(currentInstance, TextUtil.getString2(R.string.bind_success));
				QueryUserInfo userInfo = userSession.getQueryUserInfo();
				if(userInfo.getFenberixId().equals(userSession.getFenberixId())){
					userInfo.setPhone(""+phoneNumber);
					userSession.saveUserInfo(userInfo);
				}
				finish();
			}


        } else {
			showMessage(resp.getMsg());
        }
    }

	/**
	 * 开启倒计时
	 */
	private void startCountdown() {
		// Each start resets to 60 seconds; the task runs at once (delay 0) and then every 1000 ms.
		countdownSeconds = 60;

		// The Timer and task are created lazily and kept until stopCountdown clears them.
		if (countdownTimer == null) {
			countdownTimer = new Timer();
		}

		if (countdownTask == null) {
			countdownTask = new BoundPhoneCountdownTask(this);
		}

		countdownTimer.schedule(countdownTask, 0, 1000);
	}

	/**
	 * 停止倒计时
	 */
	public void stopCountdown() {
		if (countdownTimer != null) {
			// A cancelled Timer or TimerTask cannot be scheduled again, so both are nulled, making
			// the next startCountdown build new ones.
			countdownTimer.cancel();
			countdownTimer = null;
		}

		if (countdownTask != null) {
			countdownTask.cancel();
			countdownTask = null;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		// onCreate has already registered, so this check stops the first onResume from registering
		// twice; after onPause it registers again.
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this, "onBindingPhoneResp");
			EventBus.getDefault().register(this, "onUpPhoneAuthCodeResp");
			EventBus.getDefault().register(this, "onQueryPhoneBindInfoReq");
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// While the page is paused, no responses reach its handlers.
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
