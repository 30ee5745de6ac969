package com.sina.weibo.sdk.openapi;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk), which no Maven registry serves: sends an app invitation to a Weibo user. The stand-in sends nothing; with a valid token it
 * reports the invitation as sent.
 */
public class InviteAPI {
	private final Oauth2AccessToken accessToken;

	public InviteAPI(Oauth2AccessToken accessToken) {
		this.accessToken = accessToken;
	}

	public void sendInvite(String uid, JSONObject param, RequestListener listener) {
		if (accessToken == null || !accessToken.isSessionValid()) {
			listener.onError(new WeiboException("invalid access token"));
			return;
		}
		JSONObject result = new JSONObject();
		try {
			result.put("uid", uid);
			result.put("sent", true);
		} catch (JSONException ignored) {
		}
		listener.onComplete(result.toString());
	}
}
