/*
 * Fixed identity for one built-in account: the id is a static constant and nickname and icon have
 * defaults but no setters, so every instance reports the same values.
 */
package com.fenberix.yaya.logic.model;

/**
 * <pre>
 * 小秘书：官方客服账号，私聊入口和资料页用它的云吖号、头像和昵称
 * </pre>
 */
public class YayaSecretary {

	/** 小秘书的云吖号 */
	public static final Long fenberixId = 10000L;

	private String nickname = "小秘书"; // 昵称

	private String icon = ""; // 头像

	public Long getFenberixId() {
		return fenberixId;
	}

	public String getNickname() {
		return nickname;
	}

	public String getIcon() {
		return icon;
	}

	@Override
	public String toString() {
		return "YayaSecretary [fenberixId=" + fenberixId + ", nickname=" + nickname + ", icon=" + icon + "]";
	}
}
