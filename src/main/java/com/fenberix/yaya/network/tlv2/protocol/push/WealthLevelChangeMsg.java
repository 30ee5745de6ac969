/*
 * Read-only holder for a wealth-level change push with nickname, icon and text; each getter
 * returns null until the fields are populated.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

/**
 * 功能：财富等级变化推送
 */
public class WealthLevelChangeMsg {

	private String nickName; // 昵称

	private String iconUrl; // 头像

	private String content; // 推送内容

	public String getNickName() {
		return nickName;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getContent() {
		return content;
	}

	@Override
	public String toString() {
		return "WealthLevelChangeMsg [nickName=" + nickName + ", iconUrl=" + iconUrl + ", content=" + content + "]";
	}
}
