package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk), which no Maven registry serves: a Weibo access token (uid, token, expiry time in ms).
 */
public class Oauth2AccessToken {
	private String uid = "";
	private String token = "";
	private long expiresTime;

	public static Oauth2AccessToken parseAccessToken(Bundle bundle) {
		Oauth2AccessToken accessToken = new Oauth2AccessToken();
		if (bundle != null) {
			accessToken.uid = nonNull(bundle.getString("uid"));
			accessToken.token = nonNull(bundle.getString("access_token"));
			String expiresIn = bundle.getString("expires_in");
			try {
				if (!TextUtils.isEmpty(expiresIn)) {
					accessToken.expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
				}
			} catch (NumberFormatException e) {
				accessToken.expiresTime = 0;
			}
		}
		return accessToken;
	}

	public boolean isSessionValid() {
		return !TextUtils.isEmpty(token) && expiresTime > System.currentTimeMillis();
	}

	public String getUid() {
		return uid;
	}

	public String getToken() {
		return token;
	}

	public long getExpiresTime() {
		return expiresTime;
	}

	private static String nonNull(String s) {
		return s == null ? "" : s;
	}
}
