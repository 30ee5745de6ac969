/*
 * Sets a new account password. submitPassword validates the typed text, sends modifyUserPwd and
 * shows a progress dialog. The ModifyPwdResp handler closes the dialog and, on success, writes the
 * password into the local user table and finishes the page. EventBus registration is tied to
 * visibility: registered in onCreate, dropped in onPause, re-added in onResume.
 */
package com.fenberix.yaya.ui.personal;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.model.UserBaseInfo;
import com.fenberix.yaya.network.tlv2.protocol.user.ModifyPwdResp;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.regex.Pattern;

public class ChangePassword extends BaseActivity{
	
	EditText passwordInput ;
	public static ChangePassword currentInstance = null;
	
	String pendingPassword = "";
	/**
	 * Holds the submitted text so that the response handler saves exactly the value that was sent.
	 */
	private String password ="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.change_password);
		currentInstance = this ;
		EventBus.getDefault().register(this, "onModifyPwdResp");

		initViews();
	}
	
	private void initViews() {
		initTitleBar();
		
		passwordInput = (EditText)findViewById(R.id.change_pw);
		passwordInput.addTextChangedListener(new ChangePasswordTextWatcher(this));
	}
	
	
	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		MyTitlebarView title = (MyTitlebarView)findViewById(R.id.tab_title_view);
		title.setTitleText(getString(R.string.set_username_password));
		title.setRightText(getString(R.string.confirm));
		title.setLeftIcon(R.drawable.btn_back_n);
		title.setOnLeftClickListener(new ChangePasswordBackListener(this));
		title.setOnRightClickListener(new ChangePasswordRightListener(this));
	}
	
	/**
	 * 提交密码
	 */
	final void submitPassword() {
		// Checks stop at the first failure. For example, six spaces fail the blank check, "abc"
		// fails the length check, and "密码123456" fails the Chinese-character check.
		password = passwordInput.getText().toString();

		if(password.trim().equals("")){
			ToastUtil.showToast(currentInstance, getString(R.string.password_is_null));
		}else if(password.length()<6){
			ToastUtil.showToast(currentInstance, TextUtil.getString2(R.string.password_length_error));
		}else if(Pattern.compile("[\\u4e00-\\u9fa5]").matcher(password).find()){
			ToastUtil.showToast(currentInstance, TextUtil.getString2(R.string.password_no_rule));
		} else {
			// The request goes out before the progress dialog is shown with the posting message.
			UserLogic.modifyUserPwd(this, null, password, userSession.getFenberixId());
			if(!progressDialog.isShowing()){
				progressDialog.setMessage(TextUtil.getString2(R.string.posting));
				progressDialog.show();
			}
		}
	}
	
	public void onModifyPwdRespMainThread(ModifyPwdResp resp) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}

		// resultCode is checked first; result decides success only after it passes.
		if(resp.getResultCode()!=AppConstants.CODE_SUCCESS){
			ToastUtil.showToast(this, resp.getResultMsg());
		}else {

			if(AppConstants.CODE_SUCCESS.equals(resp.getResult())) {
				ToastUtil.showToast(currentInstance, getString(R.string.password_update_success));

				// Only the password, login time and user id are set on the record passed to
				// ChatDbUtil.updateUser.
				UserBaseInfo userInfo = new UserBaseInfo() ;
				userInfo.setPassword(password);
				userInfo.setLoginTime(System.currentTimeMillis());
				userInfo.setFenberixId(userSession.getQueryUserInfo().getFenberixId());
				ChatDbUtil.updateUser(this, userInfo );

				finish();
			} else {
				Toast.makeText(this, resp.getMsg(), Toast.LENGTH_SHORT).show();
			}
		}

	}


	@Override
	protected void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Avoids registering a second time on the first onResume, since onCreate has already
		// registered.
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this, "onModifyPwdResp");
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
