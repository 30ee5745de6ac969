/*
 * Read-only holder for a room red-packet push: sender id, nickname, icon, wealth badge URL, text
 * and packet id. It has no setters and no toString, so every getter returns null on a fresh
 * instance.
 */
package com.fenberix.yaya.network.tlv2.protocol.pw.gift;

/**
 * 房间红包推送内容(json)
 */
public class RedPacketInfo {

	private Long fenberixId;

	private String nickname;

	private String iconUrl;

	private String wealthUrl;

	private String content;

	private Long packetId;

	public Long getFenberixId() {
		return fenberixId;
	}

	public String getNickname() {
		return nickname;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getWealthUrl() {
		return wealthUrl;
	}

	public String getContent() {
		return content;
	}

	public Long getPacketId() {
		return packetId;
	}
}
