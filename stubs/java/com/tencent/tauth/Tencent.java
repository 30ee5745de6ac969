package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for the QQ open SDK's Tencent entry point (com.tencent.tauth), which no Maven registry
 * serves. There is no QQ app here: login authorises at once and hands the listener a JSON object
 * with an openid (fixed for this app id and package) and a fresh access_token for the app id it
 * was created with; a share reports sent. Nothing leaves the device.
 */
public class Tencent {

	/** Seconds a stand-in token stays valid. */
	private static final long EXPIRES_IN = 90L * 24 * 3600;

	private final String appId;
	private final String packageName;
	private String accessToken;
	private long expiresAt;

	private Tencent(String appId, Context context) {
		this.appId = appId;
		this.packageName = context == null ? "" : context.getPackageName();
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId, context);
	}

	public boolean isSessionValid() {
		return accessToken != null && System.currentTimeMillis() < expiresAt;
	}

	/** Authorises for this app id and reports the token to the listener right away. */
	public int login(Activity activity, String scope, IUiListener listener) {
		accessToken = UUID.randomUUID().toString().replace("-", "");
		expiresAt = System.currentTimeMillis() + EXPIRES_IN * 1000;
		JSONObject result = new JSONObject();
		try {
			result.put("ret", 0);
			result.put("openid", openId());
			result.put("access_token", accessToken);
			result.put("expires_in", String.valueOf(EXPIRES_IN));
		} catch (JSONException e) {
			listener.onError(new UiError(-1, e.getMessage(), e.toString()));
			return -1;
		}
		listener.onComplete(result);
		return 0;
	}

	public void logout(Context context) {
		accessToken = null;
		expiresAt = 0;
	}

	/** login reports at once, so no activity result is ever pending here. */
	public static boolean handleResultData(Intent data, IUiListener listener) {
		return false;
	}

	/** login reports at once, so no activity result is ever pending here. */
	public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
		return false;
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		reportShared(params, listener);
	}

	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		reportShared(params, listener);
	}

	private void reportShared(Bundle params, IUiListener listener) {
		if (params == null) {
			listener.onError(new UiError(-6, "no share parameters", null));
			return;
		}
		JSONObject result = new JSONObject();
		try {
			result.put("ret", 0);
		} catch (JSONException ignored) {
		}
		listener.onComplete(result);
	}

	private String openId() {
		return UUID.nameUUIDFromBytes((appId + ":" + packageName).getBytes()).toString().replace("-", "")
				.toUpperCase();
	}
}
