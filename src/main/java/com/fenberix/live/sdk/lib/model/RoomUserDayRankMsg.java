/*
 * Pushed daily ranking message for a room user. The push type is not part of the parsed data; it
 * is set afterwards through setPushType.
 */
package com.fenberix.live.sdk.lib.model;

/**
 * 房间用户日榜推送（推送类型39、40共用）
 */
public class RoomUserDayRankMsg {

	private Long fenberixId; // 用户ID

	private String content; // 推送内容

	private int pushType; // 推送类型，由接收方写入

	public Long getFenberixId() {
		return fenberixId;
	}

	public String getContent() {
		return content;
	}

	public int getPushType() {
		return pushType;
	}

	/**
	 * Lets the receiver tag which push type produced this message. The default is 0.
	 */
	public void setPushType(int pushType) {
		this.pushType = pushType;
	}

	@Override
	public String toString() {
		return "RoomUserDayRankMsg [fenberixId=" + fenberixId + ", content=" + content +
				", pushType=" + pushType + "]";
	}
}
