/*
 * Password login window. The username field is prefilled from the first locally saved account, and
 * the user submits a numeric id and password. The reply arrives as an AuthResp through EventBus.
 * doLogin validates the input and stores userId and password in fields, and onAuthRespMainThread
 * reads those fields to save the account, query the user's info and return to the live room. The
 * ClearPasswordWatcher on the username field empties the password on every username edit, so
 * loadSavedAccount must set the password after the username. EventBus delivery is active only
 * between onResume and onPause.
 */
package com.fenberix.yaya.ui.login_resiger;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.ImChatUserLogic;
import com.fenberix.yaya.logic.model.UserBaseInfo;
import com.fenberix.yaya.network.tlv2.protocol.user.AuthResp;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.service.ServiceEventManager;
import com.fenberix.yaya.session.SessionState;
import com.fenberix.yaya.ui.RetrievePasswordActivity;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.FileUtils2;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LoginWindowLoginActivity extends LoginWindowBaseActivity implements View.OnClickListener {

	private ImageView btnBack;
	private ImageView btnClose;
	private EditText userEdit;
	/**
	 * Package-private so that ClearPasswordWatcher can clear it.
	 */
	EditText passwordEdit;
	private View registerView;
	private View findPasswordView;
	private View loginView;
	private View protocolView;

	/**
	 * Accounts read from ChatDbUtil at creation. A successful login appends to this list, and the
	 * whole list is backed up through FileUtils2.
	 */
	private List<UserBaseInfo> savedUsers = new ArrayList<UserBaseInfo>();
	/**
	 * Id and password of the last request sent, kept so that onAuthRespMainThread can persist them
	 * once the server accepts the login.
	 */
	private Long userId;// 登录用户
	private String password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_window_login);
		styleWindowAtBottom();

		initViews();
		loadSavedAccount();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!EventBus.getDefault().isRegistered(this))
			registerEventBus();
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Subscriptions stop while the window is paused, so an AuthResp posted while another
		// window covers this one is not delivered here.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 初始化页面控件
	 */
	private void initViews() {
		btnBack = (ImageView) findViewById(R.id.btn_back);
		btnClose = (ImageView) findViewById(R.id.btn_close);
		userEdit = (EditText) findViewById(R.id.edit_user);
		passwordEdit = (EditText) findViewById(R.id.edit_password);
		registerView = findViewById(R.id.tv_register);
		findPasswordView = findViewById(R.id.tv_find_psw);
		loginView = findViewById(R.id.btn_login);
		protocolView = findViewById(R.id.tv_protocol);

		registerView.setOnClickListener(this);
		findPasswordView.setOnClickListener(this);
		loginView.setOnClickListener(this);
		protocolView.setOnClickListener(this);
		btnBack.setOnClickListener(this);
		btnClose.setOnClickListener(this);
		// The watcher is added before loadSavedAccount runs, so the prefill's userEdit.setText
		// also triggers it.
		userEdit.addTextChangedListener(new ClearPasswordWatcher(this));
	}

	/**
	 * 加载已保存的账号
	 */
	private void loadSavedAccount() {
		savedUsers.clear();
		List<UserBaseInfo> users = ChatDbUtil.listUsers(this);
		if (users != null) {
			savedUsers.addAll(users);
		}

		if (savedUsers.size() > 0) {
			// Only the first entry, in the order returned by ChatDbUtil.listUsers, is used for the
			// prefill.
			UserBaseInfo user = savedUsers.get(0);
			if (user.getFenberixId() != 0 && !user.getFenberixId().equals("")) {
				// The id is preferred, and the third-party account is used only when no id is
				// present. The cursor is placed after the last character.
				userEdit.setText(user.getFenberixId() + "");
				userEdit.setSelection(String.valueOf(user.getFenberixId()).length());
			} else if (CharSequenceUtil.isNotEmpty(user.getThirdAccount())) {
				userEdit.setText(user.getThirdAccount());
				userEdit.setSelection(user.getThirdAccount().length());
			}
			// Must follow the username setText above, because that call has already run
			// ClearPasswordWatcher and emptied this field.
			passwordEdit.setText(user.getPassword());
		} else {
			userEdit.setText("");
			passwordEdit.setText("");
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_register:
			startActivity(new Intent(getContext(), LoginWindowRegister01.class));
			break;
		case R.id.tv_find_psw:
			String user = userEdit.getText().toString();
			Intent detailIntent = new Intent(getContext(), RetrievePasswordActivity.class);
			// Passes the raw, untrimmed username text to the password recovery screen.
			detailIntent.putExtra("strFenberixId", user);
			startActivity(detailIntent);
			break;
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_close:
			// Close leaves the login flow without restarting the live room, while back only
			// finishes this window.
			returnToLiveRoom(false);
			break;
		case R.id.btn_login:
			doLogin();
			break;
		case R.id.tv_protocol:
			IntentLauncher.openUsingItem(getContext());
			break;
		}
	}

	/**
	 * 注册EventBus
	 */
	private void registerEventBus() {
		if (!EventBus.getDefault().isRegistered(this)) {
			// EventBus 2 matches subscriber methods by this name prefix, and the MainThread suffix
			// on onAuthRespMainThread makes it run on the UI thread.
			EventBus.getDefault().register(this, "onAuthResp");
		}
	}

	/**
	 * 本地用户密码登录
	 */
	private void doLogin() {
		String strFenberixId = userEdit.getText().toString();
		String pass = passwordEdit.getText().toString();
		if (CharSequenceUtil.isNotEmpty(strFenberixId)) {
			strFenberixId = strFenberixId.trim();
		}
		if (CharSequenceUtil.isNotEmpty(pass)) {
			pass = pass.trim();
		}
		// Checked after trimming, so input made only of spaces counts as empty.
		if (CharSequenceUtil.isEmpty(strFenberixId)) {
			ToastUtil.showToast(this.getApplicationContext(), getString(R.string.account_no_empty));
			return;
		}
		Long fenberixId = null;
		try {
			// Example: " 12345 " trims to "12345" and parses to 12345. Input such as "abc", or an
			// id beyond the long range, throws and shows account_invalid.
			fenberixId = Long.parseLong(strFenberixId);
		} catch (Exception e) {
			ToastUtil.showToast(getContext(), getString(R.string.account_invalid));
			return;
		}
		// Zero and negative ids such as "-5" parse but are rejected here. When the password is
		// empty, the next branch does nothing, so no request is sent and no message is shown.
		if (fenberixId == null || fenberixId <= 0) {
			ToastUtil.showToast(getContext(), getString(R.string.account_invalid));
		} else if (CharSequenceUtil.isEmpty(pass)) {
		} else {
			// 显示等待处理的进度条
			if (progressDialog != null && !progressDialog.isShowing()) {
				progressDialog.show();
			}
			// Overwritten on each request that is actually sent, so the response handler works
			// with the latest attempt's values.
			userId = fenberixId;
			password = pass;
            ServiceEventManager.loginState = 0;
			ImChatUserLogic.login(LoginWindowLoginActivity.this, fenberixId, pass);
			// Backs up the list as it was loaded, before this login's account is added to it.
			FileUtils2.backupAccounts(savedUsers);
		}
	}

	/**
	 * 本地用户密码登录后的响应
	 * 
	 * @param nr
	 */
	public void onAuthRespMainThread(AuthResp nr) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
		// Status is checked at two levels: getResultCode first, and only then getResult. Each
		// failure shows a different message field.
		if (nr.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(this, nr.getResultMsg());
		} else if (nr.getResult().equals(AppConstants.CODE_SUCCESS)) {

			// If either stored value is missing, a success reply neither saves the account nor
			// leaves this window.
			if (userId != null && CharSequenceUtil.isNotEmpty(password)) {
				UserBaseInfo user = new UserBaseInfo();
				String temp = userId + "";
				// An id of exactly 11 digits, e.g. 12345678901, is stored as the third account,
				// with the id taken from the reply. A shorter one, such as 12345, is stored
				// directly as the id.
				if (temp != null && temp.length() == 11) {
					user.setThirdAccount(temp);
					user.setFenberixId(nr.getFenberixId());
				} else {
					user.setFenberixId(userId);
				}
				user.setPassword(password);
				user.setLoginTime(System.currentTimeMillis());
				ChatDbUtil.saveUser(user);
				savedUsers.add(user);
				FileUtils2.backupAccounts(savedUsers);
				queryUserInfo();
				// Clears the application's needLogin flag and enables the session before returning
				// to the live room with a rejoin.
				YayaApplication.needLogin = false;
				SessionState.getInstance().setEnabled(true);

				returnToLiveRoom(true);
			}

		} else {
			ToastUtil.showToast(this, nr.getMsg());
		}
	}

}
