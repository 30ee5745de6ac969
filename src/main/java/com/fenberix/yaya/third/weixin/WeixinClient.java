/*
 * Drives WeChat login in steps: the constructor registers the app with the WeChat SDK, auth sends
 * an authorization request, the caller passes the returned intent to apiNewIntent and takes the
 * code from its event handler, and getWeixinToken exchanges that code over HTTP. The handler given
 * to the constructor receives the outcome of the exchange.
 */
package com.fenberix.yaya.third.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.fenberix.yaya.config.ServerUrls;
import com.fenberix.yaya.util.TextUtil;

import org.apache.http.Header;

/**
 * 微信登录：发起授权，收到授权码后换取access_token，结果以消息 what=30 交给handler
 * （arg1=4 成功，obj为WeixinTokenResp；arg1=5 失败）。
 */
public class WeixinClient {

	private final String TAG = WeixinClient.class.getSimpleName();

	private static final String APP_ID = "YOUR_WEIXIN_APP_ID";

	private static final String APP_SECRET = "YOUR_WEIXIN_APP_SECRET";

	private IWXAPI api;

	private Handler handler;

	public WeixinClient(Activity context, Handler handler) {
		this.handler = handler;
		// The true argument has the SDK check the app's signature.
		api = WXAPIFactory.createWXAPI(context, APP_ID, true);
		api.registerApp(APP_ID);
	}

	public boolean checkInstallWexin() {
		return api.isWXAppInstalled();
	}

	/**
	 * 发起微信授权
	 */
	public void auth() {
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "yaya_weixin_login";
		api.sendReq(req);
	}

	/**
	 * 把微信回调的intent交给SDK，由它回调handler的onReq/onResp
	 */
	public void apiNewIntent(Intent intent, IWXAPIEventHandler eventHandler) {
		api.handleIntent(intent, eventHandler);
	}

	/**
	 * 用授权码换取access_token
	 */
	public void getWeixinToken(String code) {
		// The code is appended without escaping, so it must already be safe to place in a query
		// string.
		String url = ServerUrls.getWeixinTokenUrl() + "?appid=" + APP_ID + "&secret=" + APP_SECRET
				+ "&code=" + code + "&grant_type=authorization_code";
		new AsyncHttpClient().get(url, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
				// resp stays null when the body is not valid JSON, which is then reported as
				// failure.
				WeixinTokenResp resp = null;
				try {
					resp = new Gson().fromJson(new String(binaryData, "UTF-8"), WeixinTokenResp.class);
				} catch (Exception e) {
					Log.d(TAG, "token parse error:" + e.getMessage());
				}
				// A successful reply with no access_token, such as an error body, also counts as
				// failure.
				if (resp != null && TextUtil.isNotBlank(resp.getAccess_token())) {
					handler.sendMessage(getMessage(30, 4, resp));
				} else {
					handler.sendMessage(getMessage(30, 5, null));
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
				Log.d(TAG, "token request failed:" + statusCode);
				handler.sendMessage(getMessage(30, 5, null));
			}
		});
	}

	private Message getMessage(int what, int arg1, Object obj) {
		// Message.obtain takes a message from the shared pool.
		Message msg = Message.obtain();
		msg.what = what;
		msg.arg1 = arg1;
		msg.obj = obj;
		return msg;
	}
}
