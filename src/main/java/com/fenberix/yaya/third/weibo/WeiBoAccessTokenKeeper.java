/*
 * Saves a Weibo OAuth2 token's uid, token string and expiry time into a private preferences file
 * reached through the application context, and can wipe that file.
 */
package com.fenberix.yaya.third.weibo;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenberix.yaya.application.YayaApplication;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo access token (uid, token, expiry) in the app's shared preferences.
 */
public class WeiBoAccessTokenKeeper {

	private static final String PREFERENCES_NAME = "com_weibo_sdk_android";
	private static final String KEY_UID = "uid";
	private static final String KEY_ACCESS_TOKEN = "access_token";
	private static final String KEY_EXPIRES_TIME = "expires_time";

	public static void writeAccessToken(Oauth2AccessToken token) {
		// A null token leaves the stored values as they were.
		if (token == null) {
			return;
		}
		SharedPreferences.Editor editor = preferences().edit();
		editor.putString(KEY_UID, token.getUid());
		editor.putString(KEY_ACCESS_TOKEN, token.getToken());
		editor.putLong(KEY_EXPIRES_TIME, token.getExpiresTime());
		// commit writes synchronously on the calling thread.
		editor.commit();
	}

	public static void clear() {
		preferences().edit().clear().commit();
	}

	private static SharedPreferences preferences() {
		return YayaApplication.getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}
}
