package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

/**
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk), which no Maven registry serves: sign-in through
 * the Weibo app. With no Weibo app here it signs in the way WeiboAuth does, at once.
 */
public class SsoHandler {
	private final WeiboAuth weiboAuth;

	public SsoHandler(Activity activity, WeiboAuth weiboAuth) {
		this.weiboAuth = weiboAuth;
	}

	public void authorize(WeiboAuthListener listener) {
		weiboAuth.anthorize(listener);
	}

	/** authorize answers at once, so no activity result is ever pending here. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
