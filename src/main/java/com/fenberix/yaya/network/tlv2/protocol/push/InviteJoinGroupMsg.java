/*
 * Carries an invite-to-join push: the inviter's nickname, icon and id, the text, a play type and
 * the target room. The class only reads its fields, so every getter returns null on a fresh
 * instance.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

/**
 * 功能：邀请加入公会推送
 */
public class InviteJoinGroupMsg {

	private String nickname; // 邀请人昵称

	private String iconUrl; // 邀请人头像

	private String content; // 推送内容

	private String playType; // 公会ID

	private Long roomBelongId; // 邀请人ID

	private Long roomId; // 房间ID

	public String getNickname() {
		return nickname;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getContent() {
		return content;
	}

	public String getPlayType() {
		return playType;
	}

	public Long getRoomBelongId() {
		return roomBelongId;
	}

	public Long getRoomId() {
		return roomId;
	}

	@Override
	public String toString() {
		return "InviteJoinGroupMsg [nickname=" + nickname + ", iconUrl=" + iconUrl + ", content=" + content +
				", playType=" + playType + ", roomBelongId=" + roomBelongId + ", roomId=" + roomId + "]";
	}
}
