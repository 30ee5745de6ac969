/*
 * Receives Weibo authorization results and saves the access token when the returned session is
 * valid. The token given to the constructor is replaced by the one parsed from the result Bundle.
 * Cancellation does nothing, and exceptions are only logged.
 */
package com.fenberix.yaya.third.weibo;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.util.ExceptionUtils;

/**
 * 微博认证授权回调类。授权成功后保存 access_token。
 */
public class WeiboAuthListener implements com.sina.weibo.sdk.auth.WeiboAuthListener {

	private final String TAG = WeiboAuthListener.class.getSimpleName();

	private Context context;
	/** 封装了 "access_token"，"expires_in"，"refresh_token"，并提供了他们的管理功能 */
	private Oauth2AccessToken mAccessToken;

	public WeiboAuthListener(Oauth2AccessToken mAccessToken) {
		// The context comes from the application, not from the caller.
		context = YayaApplication.getContext();
		this.mAccessToken = mAccessToken;
	}

	@Override
	public void onComplete(Bundle values) {
		// 从 Bundle 中解析 Token
		mAccessToken = Oauth2AccessToken.parseAccessToken(values);
		String uid = mAccessToken.getUid();
		String token = mAccessToken.getToken();
		// Only a valid session is written through WeiBoAccessTokenKeeper; an invalid one leaves
		// the stored token unchanged.
		if (mAccessToken.isSessionValid()) {
			// 保存 Token
			WeiBoAccessTokenKeeper.writeAccessToken(mAccessToken);
		} else {
			// 会话无效时读取返回的 code
			String code = values.getString("code");
		}
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onWeiboException(WeiboException e) {
		Log.d(TAG, "weibo auth exception:" + ExceptionUtils.getStackTraceString(e));
	}
}
