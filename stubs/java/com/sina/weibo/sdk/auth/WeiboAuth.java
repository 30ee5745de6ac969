package com.sina.weibo.sdk.auth;

import android.content.Context;
import android.os.Bundle;

import java.util.UUID;

/**
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk), which no Maven registry serves. Web sign-in: the stand-in has no Weibo server, so it authorises at once and hands the
 * listener a Bundle with a uid (fixed for this app key and package), a fresh access_token for
 * the app key and its expires_in. Nothing leaves the device.
 */
public class WeiboAuth {

	/** Seconds a stand-in token stays valid. */
	static final long EXPIRES_IN = 30L * 24 * 3600;

	private final Context context;
	private final String appKey;

	public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
		this.context = context;
		this.appKey = appKey;
	}

	public void anthorize(WeiboAuthListener listener) {
		if (listener != null) {
			listener.onComplete(authorise());
		}
	}

	/** The token Bundle for this app key. */
	Bundle authorise() {
		String packageName = context == null ? "" : context.getPackageName();
		Bundle values = new Bundle();
		values.putString("uid", String.valueOf(
				UUID.nameUUIDFromBytes((appKey + ":" + packageName).getBytes()).getMostSignificantBits() & Long.MAX_VALUE));
		values.putString("access_token", appKey + "." + UUID.randomUUID().toString().replace("-", ""));
		values.putString("expires_in", String.valueOf(EXPIRES_IN));
		return values;
	}
}
