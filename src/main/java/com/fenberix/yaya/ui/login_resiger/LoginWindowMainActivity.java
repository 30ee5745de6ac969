/*
 * Entry login window offering password login, registration, and sign-in through Weibo, WeChat and
 * QQ. The Weibo and QQ clients share thirdLoginHandler, and onActivityResult forwards activity
 * results to them. WeChat runs through WXEntryActivity, started with type "login". Replies arrive
 * over EventBus: an EventMsg can raise the progress dialog, a GetThirdUserInfoResp starts
 * ImChatUserLogic.loginFromThird and saves the token and user, and a successful ThirdAuthResp
 * marks the user authorised and returns to the live room. Unlike the password window, this one
 * stays subscribed while paused, so it still receives replies while other login windows cover it.
 */
package com.fenberix.yaya.ui.login_resiger;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.GirlLogic;
import com.fenberix.yaya.logic.ImChatUserLogic;
import com.fenberix.yaya.logic.SsoLogic;
import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.logic.model.UserBaseInfo;
import com.fenberix.yaya.network.tlv2.protocol.sso.GetThirdUserInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.user.ThirdAuthResp;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.session.SessionState;
import com.fenberix.yaya.third.tencent.TencentClient;
import com.fenberix.yaya.third.tencent.ThirdTokenInfo;
import com.fenberix.yaya.third.weibo.WeiboClient;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.wxapi.WXEntryActivity;

import de.greenrobot.event.EventBus;

/**
 * 登录窗
 */
public class LoginWindowMainActivity extends LoginWindowBaseActivity implements View.OnClickListener {

	private ImageView btnClose;
	private Button loginButton;
	private Button registerButton;
	private View protocolView;

	private View sinaLoginView;
	private View wechatLoginView;
	private View qqLoginView;

	private WeiboClient weiboClient;
	private TencentClient tencentClient;

	SsoLogic ssoLogic = new SsoLogic();

	/**
	 * Built during field initialisation, so it exists before initThirdClients hands it to both SDK
	 * clients.
	 */
	private Handler thirdLoginHandler = new LoginAuthHandler(LoginWindowMainActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_window_main);
		styleWindowAtBottom();

		initViews();
		initThirdClients();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registration happens on the first resume and is then kept, since onPause below does not
		// unregister.
		if (!EventBus.getDefault().isRegistered(this))
			registerEventBus();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private void initViews() {
		btnClose = (ImageView) findViewById(R.id.btn_close);
		loginButton = (Button) findViewById(R.id.btn_login);
		registerButton = (Button) findViewById(R.id.btn_register);
		protocolView = findViewById(R.id.tv_protocol);
		sinaLoginView = findViewById(R.id.btn_sina_login);
		wechatLoginView = findViewById(R.id.btn_wchat_login);
		qqLoginView = findViewById(R.id.btn_qq_login);

		protocolView.setOnClickListener(this);
		sinaLoginView.setOnClickListener(this);
		wechatLoginView.setOnClickListener(this);
		qqLoginView.setOnClickListener(this);
		btnClose.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
	}

	/**
	 * 初始化第三方登录SDK客户端
	 */
	private void initThirdClients() {
		// Both clients get this activity and the same handler, and their authorisation results are
		// passed back through onActivityResult.
		weiboClient = new WeiboClient(this, thirdLoginHandler);
		tencentClient = new TencentClient(this, thirdLoginHandler);
	}

	/**
	 * 注册EventBus
	 */
	private void registerEventBus() {
		// All three handler prefixes are registered in one pass, and EventBus 2 calls the matching
		// MainThread methods on the UI thread.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onGetThirdUserInfoResp");
			EventBus.getDefault().register(this, "onThirdAuthResp");
			EventBus.getDefault().register(this, "onEventMsg");
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.btn_close:
			// Close only finishes this window, unlike the other login windows, which call
			// returnToLiveRoom(false).
			finish();
			break;
		case R.id.btn_login:
			startActivity(new Intent(getContext(), LoginWindowLoginActivity.class));
			break;
		case R.id.tv_protocol:
			IntentLauncher.openUsingItem(getContext());
			break;
		case R.id.btn_register:
			startActivity(new Intent(getContext(), LoginWindowRegister01.class));
			break;
		case R.id.btn_sina_login:
			// 新浪微博授权
			weiboClient.anthorize();
			break;
		case R.id.btn_wchat_login:
			// WeChat login is handed to WXEntryActivity, which receives "login" in the type extra.
			Intent it_we = new Intent(getContext(), WXEntryActivity.class);
			it_we.putExtra("type", "login");
			startActivity(it_we);
			break;
		case R.id.btn_qq_login:
			// QQ第三方登录
			tencentClient.login();
			break;
		}
	}

	/**
	 * 监听其它Activity发出的等待事件
	 * 
	 * @param msg
	 */
	public void onEventMsgMainThread(EventMsg msg) {
		// Other message types are ignored. The dialog is made cancellable and shown only when it
		// exists and is not already visible.
		if (msg.getType().equals(EventMsg.MSG_LOGIN_SHOW_DIALOG)) {
			// 显示等待处理的进度条
			if (progressDialog != null && !progressDialog.isShowing()) {
				progressDialog.setMessage(getString(R.string.logining));
				progressDialog.setCancelable(true);
				progressDialog.show();
			}
		}
	}

	/**
	 * 第三方用户信息查询的响应
	 * 
	 * @param resp
	 */
	public void onGetThirdUserInfoRespMainThread(GetThirdUserInfoResp resp) {
		Logger.log(tag, "第三方登录响应...." + resp);
		// Only a failed result code closes the dialog here. A successful reply leaves it showing
		// for onThirdAuthRespMainThread to cancel, and a reply whose result is not success does
		// nothing.
		if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
			progressDialog.dismiss();
			ToastUtil.showToast(getContext(), resp.getMsg());
		} else if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
			// 使用第三方账号登录
			ImChatUserLogic.loginFromThird(this, resp.getFenberixId(), resp.getT(), null, resp.getThirdUserName());

			// 保存第三方用户票证
			ThirdTokenInfo info = new ThirdTokenInfo();
			info.setT(resp.getT());
			info.setThrid_name(resp.getThirdUserName());
			info.setFenberixId(resp.getFenberixId());
			userManager.saveThirdToken(info);

			// 保存用户基本信息
			UserBaseInfo user = new UserBaseInfo();
			// No third account is set on this record, unlike the password window's 11-digit case.
			// The id and password come straight from the reply.
			user.setFenberixId(resp.getFenberixId());
			user.setPassword(resp.getPassword());
			user.setLoginTime(System.currentTimeMillis());
			ChatDbUtil.saveUser(user);
			ChatDbUtil.updateUser(this, user);

		}
	}

	/**
	 * 第三方用户登录后的响应
	 * 
	 * @param response
	 */
	public void onThirdAuthRespMainThread(ThirdAuthResp response) {
		Logger.log(tag, "第三方登录....." + response);
		// The dialog is cancelled before the result is checked, so it closes on success and
		// failure alike.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}

		if (response.getResultCode() != AppConstants.CODE_SUCCESS) {
			ToastUtil.showToast(this, response.getResultMsg());
		} else if (response.getResult().equals(AppConstants.CODE_SUCCESS)) {
			// 设置用户授权状态
			GirlLogic.setUserAuth(response.getFenberixId(), "1");
			// 查询用户基本信息
			queryUserInfo();
			// Unlike the password window, this path does not clear YayaApplication.needLogin
			// before returning to the room.
			SessionState.getInstance().setEnabled(true);
			// 返回直播间
			returnToLiveRoom(true);

		} else {
			ToastUtil.showToast(this, response.getMsg());
		}
	}

	/**
	 * 第三方登录授权结果回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.log(tag, "onActivityResult:");
		// Every result goes to both clients, with no requestCode filter here. Each client is
		// called only if it was created, which initThirdClients does in onCreate.
		if (weiboClient != null) {
			weiboClient.onDataResult(requestCode, resultCode, data);
		}
		if (tencentClient != null) {
			tencentClient.onActivityResult(requestCode, resultCode, data);
		}
	}

}
