/*
 * First registration step. It checks the phone number and password, then asks the server through
 * GuildLogic.bindingPhone2 to send an auth code. On success it opens LoginWindowRegister02 with
 * the number and password and finishes itself. Each request carries a fresh UUID, and
 * onRegisterCodeMainThread acts only on a BindingPhoneResp with that UUID. EventBus delivery runs
 * from onResume to onPause.
 */
package com.fenberix.yaya.ui.login_resiger;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.GuildLogic;
import com.fenberix.yaya.network.tlv2.protocol.user.BindingPhoneResp;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

/**
 * 第一次注册页面
 */
public class LoginWindowRegister01 extends LoginWindowBaseActivity implements View.OnClickListener {

	private View backView;
	private View closeView;
	private View protocolView;
	private View registerView;
	private EditText phoneEdit;
	private EditText passwordEdit;

	/**
	 * Filled by validateInputs and forwarded to the next step. The password is read only after the
	 * phone number passes its checks.
	 */
	private String phoneNumber;
	private String password;
	/**
	 * Identifier of the latest code request. Replies carrying any other UUID are ignored.
	 */
	private String requestUuid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_window_register_01);
		styleWindowAtBottom();

		initViews();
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
		passwordEdit = (EditText) findViewById(R.id.edit_password);

		backView.setOnClickListener(this);
		closeView.setOnClickListener(this);
		protocolView.setOnClickListener(this);
		registerView.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		registerEventBus();

	}

	@Override
	protected void onPause() {
		super.onPause();

		EventBus.getDefault().unregister(this);
	}

	/**
	 * 注册EventBus
	 */
	private void registerEventBus() {
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onRegisterCode");
		}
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
		case R.id.tv_protocol:
			IntentLauncher.openUsingItem(getContext());
			break;
		case R.id.btn_register:
			// While the network is unavailable, no request is sent and the inputs are not even
			// validated.
			if (!NetworkUtil2.isNetworkAvailable(getContext())) {
				ToastUtil.showToast(getContext(), getString(R.string.network_error_promt));
			} else {
				if (validateInputs()) {
					progressDialog.show();
					// A new UUID is made on each click, so a reply to an earlier click no longer
					// matches.
					requestUuid = UuidUtil.generateUuid();
					GuildLogic.bindingPhone2(phoneNumber, DeviceInfo.getDeviceId(), "2", requestUuid);
				}
			}
			break;
		}
	}

	public void onRegisterCodeMainThread(BindingPhoneResp resp) {
		Log.d(tag, "onRegisterCode:" + resp);

		// The dialog closes for any BindingPhoneResp, including replies whose UUID does not match.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (resp.getUuid().equals(requestUuid)) {
			if (resp.getResult() == AppConstants.CODE_SUCCESS) {
				ToastUtil.showToast(getContext(), getString(R.string.get_auth_code_success));
				Intent intent = new Intent(getContext(), LoginWindowRegister02.class);
				intent.putExtra("number", phoneNumber);
				intent.putExtra("password", password);
				startActivity(intent);
				// This window finishes before the next step appears, so pressing back in step two
				// does not return here.
				finish();
			} else {
				ToastUtil.showToast(getContext(), resp.getMsg());
			}
		}
	}

	/**
	 * 验证输入信息
	 */
	private boolean validateInputs() {
		phoneNumber = phoneEdit.getText().toString();
		// Emptiness is tested on the trimmed text, but the format check receives the untrimmed
		// number.
		if (phoneNumber.trim().equals("")) {
			Toast.makeText(getContext(), getString(R.string.phone_not_empty), Toast.LENGTH_SHORT).show();
		} else if (!TextUtil.isMobileNumber(phoneNumber)) {
			Toast.makeText(getContext(), getString(R.string.phone_format_false), Toast.LENGTH_LONG).show();
		} else {
			password = passwordEdit.getText().toString();
			if (!TextUtil.isNotBlank(password)) {
				showToast(R.string.password_empty_error);
			} else if (password.length() < 6 || password.length() > 16) {
				showToast(R.string.password_format_error);
			} else {
				return true;
			}
		}
		// Every failure path has already shown a toast before returning false.
		return false;
	}

}
