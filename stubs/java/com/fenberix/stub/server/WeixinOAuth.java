/*
 * Stand-in server (local HTTP hosts of the app): WeChat's OAuth token service,
 * GET /sns/oauth2/access_token?appid=..&secret=..&code=..&grant_type=authorization_code, which
 * WeixinClient calls with the code the WeChat app (the WXAPIFactory stand-in) gave it. The stand-in
 * WeChat app has one signed-in user, so a valid code ("<appid>-<32 hex>", for the app id asked,
 * used once) is traded for a fresh access_token and that user's openid and unionid (fixed for the
 * app id), in WeChat's JSON; anything else gets WeChat's error form.
 */
package com.fenberix.stub.server;

import java.io.IOException;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class WeixinOAuth implements HttpStubServer.Part {

	/** WeChat's error code for a code it didn't give or that was used. */
	static final int INVALID_CODE = 40029;

	private final Set<String> usedCodes = new HashSet<String>();

	@Override
	public void register(HttpStubServer server) {
		server.route("/sns/oauth2/access_token", new HttpStubServer.Endpoint() {
			@Override
			public void handle(HttpStubServer.Call call) throws IOException {
				call.json(token(call.query("appid"), call.query("secret"), call.query("code"), call.query("grant_type")));
			}
		});
	}

	private synchronized Map<String, Object> token(String appId, String secret, String code, String grantType) {
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		if (appId == null || secret == null || secret.length() == 0 || !"authorization_code".equals(grantType)
				|| code == null || !code.matches(java.util.regex.Pattern.quote(appId) + "-[0-9a-f]{32}") || !usedCodes.add(code)) {
			answer.put("errcode", INVALID_CODE);
			answer.put("errmsg", "invalid code");
			return answer;
		}
		answer.put("access_token", UUID.randomUUID().toString().replace("-", ""));
		answer.put("expires_in", 7200);
		answer.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
		answer.put("openid", id("openid:" + appId));
		answer.put("scope", "snsapi_userinfo");
		answer.put("unionid", id("unionid:" + appId));
		return answer;
	}

	private static String id(String seed) {
		return UUID.nameUUIDFromBytes(seed.getBytes(HttpStubServer.UTF8)).toString().replace("-", "");
	}
}
