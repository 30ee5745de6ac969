/*
 * Shows a password entry screen with show and hide toggles and a submit button, and handles the
 * reply to the password change. onCreate reads the FenberixId extra, registers for ModifyPwdResp
 * events and wires helper listener classes to the views. Event registration is dropped in onPause
 * and restored in onResume. On a successful reply the password is saved locally under the stored
 * id, and the main tab screen opens on tab4.
 */
package com.fenberix.yaya.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.model.UserBaseInfo;
import com.fenberix.yaya.network.tlv2.protocol.user.ModifyPwdResp;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

/**
 * 设置密码界面
 */
public class SetupPasswordActivity extends BaseActivity {
	Button submitButton;
	ImageView approvalUnselectView;
	ImageView approvalSelectView;
	EditText passwordInput;
	/**
	 * Saved locally as the new password by onModifyPwdRespMainThread, so it must hold the
	 * submitted text by the time the reply arrives.
	 */
	String password;
	Long fenberixId;
	/**
	 * Static reference to the most recently created screen, used as the context for the success
	 * toast and for navigation.
	 */
	public static SetupPasswordActivity instance = null;
	boolean approved = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_password_activity);
		instance = this;
		EventBus.getDefault().register(this, "onModifyPwdResp");
		Intent intent = getIntent();
		if(intent!=null&&intent.getExtras()!=null) {
			// Bundle.getLong returns 0 when extras exist but lack this key; when there are no
			// extras, fenberixId stays null.
			fenberixId = getIntent().getExtras().getLong("FenberixId");
		}
		initViews();
		setListeners();
	}
	/**
	 * 初始化界面视图
	 */
	private void initViews() {
		initTitleBar();
		submitButton = (Button) findViewById(R.id.btn_submit);
		approvalUnselectView = (ImageView) findViewById(R.id.iv_approval_unselect);
		approvalSelectView = (ImageView) findViewById(R.id.iv_approval_select);
		passwordInput = (EditText) findViewById(R.id.et_input_password);
		passwordInput.addTextChangedListener(new SetupPasswordTextWatcher(this));
	}

	/**
	 * 初始化title bar
	 */
	private void initTitleBar() {
		MyTitlebarView titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titleBar.setTitle(getString(R.string.set_username_password));
		titleBar.setLeftIcon(R.drawable.btn_back_n);
		titleBar.hideLeftButton();
	}

	/**
	 * 设置监听器
	 */
	private void setListeners() {
		approvalUnselectView.setOnClickListener(new SetupPasswordShowListener(this));
		approvalSelectView.setOnClickListener(new SetupPasswordHideListener(this));
		submitButton.setOnClickListener(new SetupPasswordSubmitListener(this));
	}
	
	/**
	 * Cancels the inherited progress dialog first, then applies two success checks in turn: the
	 * result code, then the result. The password is saved and navigation happens only when both
	 * pass; otherwise one of the two message toasts is shown.
	 */
	public void onModifyPwdRespMainThread(ModifyPwdResp resp) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
		if(resp.getResultCode() != AppConstants.CODE_SUCCESS){
			com.fenberix.yaya.util.ToastUtil.showToast(SetupPasswordActivity.this, resp.getResultMsg());
		}else{
			if (AppConstants.CODE_SUCCESS.equals(resp.getResult())) {
				ToastUtil.showToast(instance, this.getString(R.string.password_update_success));
				UserBaseInfo userBase = new UserBaseInfo();
				// Uses the id from preferences, not the fenberixId extra read in onCreate.
				userBase.setFenberixId(preferences.getFenberixId());
				userBase.setPassword(password);
				userBase.setLoginTime(System.currentTimeMillis());
				//保存用户信息到本地
				ChatDbUtil.saveUser(userBase);
				IntentLauncher.openMainTabWithTab(instance, "tab4");
			
				// Calling finish after opening the main tab takes this screen off the back stack.
				finish();
			} else {
				Toast.makeText(SetupPasswordActivity.this, resp.getMsg(), Toast.LENGTH_SHORT).show();
			}

		}

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// While paused, the screen is unsubscribed, so replies posted in the background are not
		// delivered. onResume subscribes again, and its isRegistered guard is needed because
		// onCreate has already registered before the first onResume.
		EventBus.getDefault().unregister(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onModifyPwdResp");
		}
	}
}
