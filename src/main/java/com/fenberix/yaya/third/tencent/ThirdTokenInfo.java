/*
 * Plain holder for one third-party login: the app account id, the platform's uid and openid, the
 * access token, the login ticket t and the login type name, each read and written through a getter
 * and setter pair.
 */
package com.fenberix.yaya.third.tencent;

/**
 * 第三方登录（QQ、微信、微博）的票证：账号id、第三方用户标识、token和登录类型
 */
public class ThirdTokenInfo {

	private Long fenberixId;

	private String uid;

	private String openid;

	private String accessToken;

	/** 登录票证 */
	private String t;

	/** 登录类型（第三方名称） */
	private String thrid_name;

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getT() {
		return t;
	}

	public void setT(String t) {
		this.t = t;
	}

	public String getThrid_name() {
		return thrid_name;
	}

	public void setThrid_name(String thrid_name) {
		this.thrid_name = thrid_name;
	}

	@Override
	public String toString() {
		// accessToken is not included in this text.
		return "ThirdTokenInfo [fenberixId=" + fenberixId + ", uid=" + uid + ", openid=" + openid + ", t=" + t
				+ ", thrid_name=" + thrid_name + "]";
	}
}
