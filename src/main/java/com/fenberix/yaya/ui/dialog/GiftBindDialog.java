/*
 * Lets the user bind a phone number through two server round trips. The code button validates the
 * number and sends GuildLogic.bindingPhone. Its reply, handled in onBindingPhoneRespMainThread,
 * may start a 59-second countdown: a Timer runs GiftBindTimerTask each second, which posts to
 * GiftBindHandler, which reads and decrements the shared countdown field and updates the code
 * button. The bind button validates the number and code, sends GuildLogic.upPhoneAuthCode and
 * shows a progress layout; the reply hides it and, on a success result, dismisses the dialog and
 * posts BindPhoneMsg. Replies arrive through EventBus, which is registered in show and
 * unregistered in dismiss.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.GuildLogic;
import com.fenberix.yaya.logic.model.BindPhoneMsg;
import com.fenberix.yaya.network.tlv2.protocol.user.BindingPhoneResp;
import com.fenberix.yaya.network.tlv2.protocol.user.UpPhoneAuthCodeResp;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.TextUtil;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 送礼，绑定手机对话框
 */
public class GiftBindDialog extends Dialog implements View.OnClickListener {

	private final String tag = "GiftBindDialog";

	Context context;

	private Button bindButton;

	private EditText mobileEdit;

	private EditText codeEdit;

	private TextView contentView;

	private Long userId;

	private View uploadLayout;

	/**
	 * Seconds left before the code button is enabled again. startCountdown sets it to 59, and
	 * GiftBindHandler decrements it on each tick and ends the countdown when it reaches 0.
	 */
	int countdown;

	private Timer countdownTimer;

	private TimerTask countdownTask;

	Button codeButton;

	private AppPreferences user;

	/**
	 * Created together with the dialog, so it delivers GiftBindTimerTask ticks on the thread that
	 * constructed the dialog, where the code button may be changed.
	 */
	Handler handler = new GiftBindHandler(this);

	private String content;

	/**
	 * Number from the last bind click that passed validation, kept so the success branch of
	 * onUpPhoneAuthCodeRespMainThread can post it in BindPhoneMsg.
	 */
	private String phone;

	public GiftBindDialog(Context context, Long userId, AppPreferences user) {
		super(context, R.style.dialog2);
		this.context = context;
		this.userId = userId;
		this.user = user;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gift_bind_dialog);
		initViews();
	}

	/**
	 * May be called before or after the views exist: the text is stored here and, if initViews has
	 * not run yet, applied there when it is not blank.
	 */
	public void setContent(String content) {
		this.content = content;
		if (contentView != null) {
			contentView.setText(content);
		}
	}

	private void initViews() {
		bindButton = (Button) findViewById(R.id.btn_bind);
		codeButton = (Button) findViewById(R.id.btn_code);
		bindButton.setOnClickListener(this);
		codeButton.setOnClickListener(this);
		uploadLayout = findViewById(R.id.layout_upload);
		uploadLayout.setOnClickListener(this);
		mobileEdit = (EditText) findViewById(R.id.dt_mobile);
		codeEdit = (EditText) findViewById(R.id.dt_code);
		contentView = (TextView) findViewById(R.id.content);
		if (TextUtil.isNotBlank(content)) {
			contentView.setText(content);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_code:
			String mobile = mobileEdit.getText().toString();
			// The blank check trims, but the untrimmed text is what gets checked for format and
			// sent.
			if (mobile.trim().equals("")) {
				Toast.makeText(context, TextUtil.getString2(R.string.phone_not_empty), Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtil.isMobileNumber(mobile)) {

				// This only sends the request; the countdown starts later, in
				// onBindingPhoneRespMainThread, when the reply carries a success result.
				GuildLogic.bindingPhone(user.getFenberixId(), mobile, DeviceInfo.getDeviceId(), "0");

			} else {
				Toast.makeText(context, TextUtil.getString2(R.string.phone_format_false), Toast.LENGTH_SHORT).show();
			}
			return;
		case R.id.btn_bind:
			String code = codeEdit.getText().toString();
			phone = mobileEdit.getText().toString();
			// Checks run in the order phone blank, phone format, code blank; the first failure
			// shows its toast and stops the click.
			if (phone.trim().equals("")) {
				Toast.makeText(context, TextUtil.getString2(R.string.phone_not_empty), Toast.LENGTH_SHORT).show();
				return;
			}

			if (!TextUtil.isMobileNumber(phone)) {
				Toast.makeText(context, TextUtil.getString2(R.string.phone_format_false), Toast.LENGTH_SHORT).show();
				return;
			}

			if (code.trim().equals("")) {
				Toast.makeText(context, TextUtil.getString2(R.string.authCode_no_null), Toast.LENGTH_SHORT).show();
				return;
			}

			GuildLogic.upPhoneAuthCode(user.getFenberixId(), code, phone, "0");
			// The progress layout stays visible until onUpPhoneAuthCodeRespMainThread hides it, in
			// every result branch.
			uploadLayout.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	private void startCountdown() {
		// Stopping first nulls both fields, so a fresh Timer and task are always built below; a
		// cancelled Timer or an already scheduled TimerTask cannot be scheduled again.
		stopCountdown();
		countdown = 59;
		codeButton.setEnabled(false);
		if (countdownTimer == null) {
			countdownTimer = new Timer();
		}
		if (countdownTask == null) {
			countdownTask = new GiftBindTimerTask(this);
		}
		// With delay 0 and period 1000 ms, the first tick shows 59 at once, later ticks show 58
		// down to 01, and the tick at about 59 s resets the button.
		countdownTimer.schedule(countdownTask, 0, 1000);

	}

	/**
	 * Cancels and drops both the Timer and the task; does nothing when no countdown is running.
	 */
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
	 * Three outcomes: when GuildUtils.checkResult(resp, true, context) returns true, any countdown
	 * is stopped and the code button restored; otherwise a success result code starts the
	 * countdown; any other result shows the server message.
	 */
	public void onBindingPhoneRespMainThread(BindingPhoneResp resp) {

		Log.v(tag, "binding resp:" + resp);

		if (GuildUtils.checkResult(resp, true, context)) {
			stopCountdown();
			codeButton.setEnabled(true);
			codeButton.setText(TextUtil.getString2(R.string.get_the_code));
		} else if (GuildUtils.isSuccessCode(resp.getResult())) {
			startCountdown();
		} else {
			Toast.makeText(context, resp.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}

	public void onUpPhoneAuthCodeRespMainThread(UpPhoneAuthCodeResp resp) {

		Log.v(tag, "UpPhoneAuthCodeResp resp:" + resp);

		// Hidden before the branches, so the progress layout disappears whatever the reply says.
		uploadLayout.setVisibility(View.GONE);

		// When checkResult returns true nothing more is done; a success code toasts, dismisses and
		// broadcasts the bound number; anything else logs and toasts the server message.
		if (GuildUtils.checkResult(resp, true, context)) {

		} else if (GuildUtils.isSuccessCode(resp.getResult())) {
			Toast.makeText(context, TextUtil.getString2(R.string.bind_success), Toast.LENGTH_SHORT).show();
			dismiss();
			EventBus.getDefault().post(new BindPhoneMsg(phone));
		} else {
			Log.d(tag, "bind fail:" + resp.getMsg());
			Toast.makeText(context, resp.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void show() {
		super.show();
		// The isRegistered guard keeps a repeated show from registering twice. The method-name
		// prefixes given here pair with the MainThread-suffixed handlers above.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onBindingPhoneResp");
			EventBus.getDefault().register(this, "onUpPhoneAuthCodeResp");
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Stops the timer so no ticks reach a closed dialog, and unregisters so later replies are
		// no longer delivered here.
		stopCountdown();
		EventBus.getDefault().unregister(this);
	}

}
