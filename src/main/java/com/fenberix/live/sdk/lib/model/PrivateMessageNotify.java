/*
 * Carries one private chat message: the sender's id and nickname, the recipient's id and nickname,
 * the text in data and an extra string in ext2. A UserData profile can travel alongside each side
 * as userData and toUserData. Setters store values as given, and toString prints all eight fields,
 * with the UserData objects rendered through their own toString.
 */
package com.fenberix.live.sdk.lib.model;

import com.fenberix.network.protocol.packet.chatroom.vo.UserData;

public class PrivateMessageNotify {
	private Long fenberixId; //云娃号
	private String data; //消息内容
	private String nickname; //昵称
	private String toNickname; // 对方昵称
	private Long toFenberixId; //对方云娃号
	private String ext2; //其它内容
	/**
	 * Set on its own, with no link enforced to fenberixId or nickname; it is null until
	 * setUserData is called.
	 */
	private UserData userData;
	/**
	 * Profile of the receiving user, set independently of toFenberixId and toNickname.
	 */
	private UserData toUserData;

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	/**
	 * 获取昵称
	 */
	public String getNickname() {
		return nickname;
	}

	/**
	 * 设置昵称
	 */
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getToNickname() {
		return toNickname;
	}

	public void setToNickname(String toNickname) {
		this.toNickname = toNickname;
	}

	public Long getToFenberixId() {
		return toFenberixId;
	}

	public void setToFenberixId(Long toFenberixId) {
		this.toFenberixId = toFenberixId;
	}

	public String getExt2() {
		return ext2;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	public UserData getUserData() {
		return userData;
	}

	public void setUserData(UserData userData) {
		this.userData = userData;
	}

	public UserData getToUserData() {
		return toUserData;
	}

	public void setToUserData(UserData toUserData) {
		this.toUserData = toUserData;
	}

	@Override
	public String toString() {
		// Null fields appear as the text null, so a partly filled notice still prints without
		// throwing.
		return "PrivateMessageNotify [fenberixId=" + fenberixId + ", data=" + data + ", nickname=" + nickname
				+ ", toNickname=" + toNickname + ", toFenberixId=" + toFenberixId + ", ext2=" + ext2 + ", userData="
				+ userData + ", toUserData=" + toUserData + "]";
	}
}
