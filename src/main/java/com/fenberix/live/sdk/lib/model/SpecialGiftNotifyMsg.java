/*
 * Pushed special-gift message, holding the room, the user and the content. Every field is
 * nullable.
 */
package com.fenberix.live.sdk.lib.model;

/**
 * 特殊礼物推送
 */
public class SpecialGiftNotifyMsg {

	private Long roomId; // 房间ID

	private Long fenberixId; // 用户ID

	private String content; // 推送内容

	public Long getRoomId() {
		return roomId;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public String getContent() {
		return content;
	}

	@Override
	public String toString() {
		return "SpecialGiftNotifyMsg [roomId=" + roomId + ", fenberixId=" + fenberixId +
				", content=" + content + "]";
	}
}
