/*
 * Carries an invite-reward push: the operator id, nickname, icon and text. They are readable only
 * through getters, which return null until the fields are populated, and toString lists them for
 * logs.
 */
package com.fenberix.yaya.network.tlv2.protocol.push.user;

/**
 * 功能：邀请奖励推送
 */
public class InviteRewardMsg {

	private Long operatorId; // 被邀请人ID

	private String nickname; // 昵称

	private String iconUrl; // 头像

	private String content; // 推送内容

	public Long getOperatorId() {
		return operatorId;
	}

	public String getNickname() {
		return nickname;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getContent() {
		return content;
	}

	@Override
	public String toString() {
		return "InviteRewardMsg [operatorId=" + operatorId + ", nickname=" + nickname + ", iconUrl=" + iconUrl +
				", content=" + content + "]";
	}
}
