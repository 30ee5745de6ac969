/*
 * Carries a streamer-on-mic push as read-only values. No code in the class assigns its fields, so
 * a plain new instance returns null from every getter, and toString prints each of them as null.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

/**
 * 功能：主播上麦推送
 */
public class ChairMicActiveMsg {

	private Long fenberixId; // 主播ID

	private String nickName; // 昵称

	private String iconUrl; // 头像

	private Long roomId; // 房间ID

	private Integer terminalType; // 终端类型

	public Long getFenberixId() {
		return fenberixId;
	}

	public String getNickName() {
		return nickName;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public Long getRoomId() {
		return roomId;
	}

	public Integer getTerminalType() {
		return terminalType;
	}

	@Override
	public String toString() {
		return "ChairMicActiveMsg [fenberixId=" + fenberixId + ", nickName=" + nickName + ", iconUrl=" + iconUrl +
				", roomId=" + roomId + ", terminalType=" + terminalType + "]";
	}
}
