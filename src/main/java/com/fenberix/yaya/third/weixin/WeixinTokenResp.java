/*
 * Gson fills the three fields from the JSON reply by field name, so they keep the reply's
 * snake_case keys; there are no setters, and toString leaves out the token.
 */
package com.fenberix.yaya.third.weixin;

/**
 * 微信授权码换取的access_token应答（json）
 */
public class WeixinTokenResp {

	private String access_token;

	private String openid;

	private String unionid;

	public String getAccess_token() {
		return access_token;
	}

	public String getOpenid() {
		return openid;
	}

	public String getUnionid() {
		return unionid;
	}

	@Override
	public String toString() {
		return "WeixinTokenResp [openid=" + openid + ", unionid=" + unionid + "]";
	}
}
