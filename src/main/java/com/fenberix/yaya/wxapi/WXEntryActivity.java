/*
 * Runs WeChat login or account binding: onCreate reads the "type" extra and starts auth when
 * WeChat is installed, onResp takes the auth code and asks WeixinClient for a token, and
 * AuthHandler receives the token result as message 30 and calls SsoLogic to bind or log in before
 * finishing. Without a type extra no auth starts and the activity simply closes, including for
 * replies that arrive with no type.
 */
package com.fenberix.yaya.wxapi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.SsoLogic;
import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.third.weixin.WeixinClient;
import com.fenberix.yaya.third.weixin.WeixinTokenResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

/**
 *微信登陆分享
 */
public class WXEntryActivity extends BaseActivity implements View.OnClickListener, IWXAPIEventHandler {

	private ProgressDialog progressDialog;
	private WeixinClient weixinClient;
	private AuthHandler authHandler;
	private String loginType;
	private AppPreferences sessionHelper;

	/**
	 * The client gets authHandler so token results come back as messages. Auth starts only when
	 * WeChat is installed and a type extra was given; otherwise the activity closes at once.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sessionHelper = new AppPreferences(this);
		Intent intent = getIntent();
		loginType=intent.getStringExtra("type");
		authHandler = new AuthHandler(this);
		initWindow();
		weixinClient = new WeixinClient(this, authHandler);
		progressDialog = new ProgressDialog(this);
		Log.d("WXEntryActivity", "type1:"+loginType);
		if(!weixinClient.checkInstallWexin()){
			ToastUtil.showToast(this, R.string.wchat_no_install);
			finish();
		}else {
			if(loginType!=null){
				weixinClient.auth();
			}else{
				this.finish();
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// loginType is read from the intent still held from before, since setIntent runs only
		// after the SDK has handled the new one.
		Intent intent1 = getIntent();
		loginType=intent1.getStringExtra("type");
		weixinClient.apiNewIntent(intent, this);
		setIntent(intent);
	}

	@Override
	public void onReq(BaseReq req) {
		Log.d("TEST", "REQ:" + req.getType());
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d("WXEntryActivity", "weixin resp:"+resp.errCode);
		switch (resp.errCode) {
			// -2 closes quietly, while any other non-OK code also shows auth_type_error when a
			// login type is set.
			case -2:
				finish();
				break;
			case BaseResp.ErrCode.ERR_OK:
				Log.d("WXEntryActivity", "type:"+loginType);
				if(loginType==null){
					finish();
				}else{
					try{
						// The cast fails for replies that are not auth responses, and the catch
						// then just closes; on success the progress dialog stays up until
						// AuthHandler gets message 30.
						SendAuth.Resp sendResp = (SendAuth.Resp) resp;
						weixinClient.getWeixinToken(sendResp.code);
						progressDialog.show();
					}catch(Exception e){
						Log.d("WXEntryActivity", "e:" + e.getMessage());
						finish();
					}
				}
				break;
			default:
				if(loginType!=null){
					ToastUtil.showToast(this, getString(R.string.auth_type_error));
				}
				finish();
				break;
		}
	}
	
	/**
	 * Pins the window to the bottom and stretches it to the full display width.
	 */
	private void initWindow() {
		Display dispaly = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = getWindow().getAttributes();
		getWindow().setGravity(Gravity.BOTTOM);
		p.width = dispaly.getWidth();
		getWindow().setAttributes(p);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		}
	}
	
	/**
	 * Receives WeixinClient results; messages are skipped once the activity is gone, and any what
	 * other than 30 is ignored.
	 */
	private class AuthHandler extends Handler{

		WeakReference<Activity> activityRef;

		public AuthHandler(WXEntryActivity activity){
			activityRef=new WeakReference<Activity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			final Activity activity=activityRef.get();
			if(activity!=null){
				switch(msg.what){
					case 30: {
						progressDialog.dismiss();
						int type = msg.arg1;
						// Only arg1 4 carries a WeixinTokenResp in obj; "bind" sends it with the
						// stored id for binding, "login" requests third-party user info, and any
						// other type just closes. Both handled types post MSG_LOGIN_SHOW_DIALOG.
						if (type == 4) {
							WeixinTokenResp tokenResp = (WeixinTokenResp) msg.obj;
							if(loginType.equals("bind")){
								SsoLogic.getUserBindingReq(WXEntryActivity.this,tokenResp.getAccess_token(),"YOUR_WEIXIN_APP_ID", tokenResp.getOpenid(),5,null,tokenResp.getUnionid(),null,sessionHelper.getFenberixId());
								EventBus.getDefault().post(new EventMsg(EventMsg.MSG_LOGIN_SHOW_DIALOG));
							}else if(loginType.equals("login")){
								SsoLogic logic=new SsoLogic();
								logic.getThirdUserInfoReq(WXEntryActivity.this,5,tokenResp.getAccess_token(),"YOUR_WEIXIN_APP_ID", tokenResp.getOpenid(),null,tokenResp.getUnionid(),null);
								EventBus.getDefault().post(new EventMsg(EventMsg.MSG_LOGIN_SHOW_DIALOG));
							}
							finish();
						} else {
							Toast.makeText(WXEntryActivity.this, R.string.auth_type_error, Toast.LENGTH_SHORT).show();
							finish();
						}
					}
					break;
					default:
						break;
				}
			}
		}
	}
}
