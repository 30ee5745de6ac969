/*
 * Groups a sender's id, nickname and icon with the RichMultiItem entries it sent. toString shows
 * the entries through the list's own toString and prints a null list as null.
 */
package com.fenberix.yaya.network.tlv2.protocol.push.rich;

import java.util.List;

/**
 * 富媒体推送内容：发送者和图文项
 */
public class RichMultiMsg {

	private Long fenberixId; // 发送者ID

	private String nickname; // 昵称

	private String icon; // 头像

	private List<RichMultiItem> items; // 图文项

	public Long getFenberixId() {
		return fenberixId;
	}

	public String getNickname() {
		return nickname;
	}

	public String getIcon() {
		return icon;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it show up in this message.
	 */
	public List<RichMultiItem> getItems() {
		return items;
	}

	@Override
	public String toString() {
		return "RichMultiMsg [fenberixId=" + fenberixId + ", nickname=" + nickname + ", icon=" + icon +
				", items=" + items + "]";
	}
}
