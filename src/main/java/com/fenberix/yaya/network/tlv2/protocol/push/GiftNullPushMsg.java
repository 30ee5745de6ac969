/*
 * Push body for a gift that is nearly gone. It holds the user id, nickname, icon, gift name and a
 * content text. The constructor builds the content once from the gift name, and after that the
 * content changes only through setContent.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

import java.text.MessageFormat;

/**
 * 功能：礼品即将抢完实体
 */
public class GiftNullPushMsg  {

	private Long fenberixId;
	private String nickName;
	private String iconUrl;
	private String content = "";
	private String giftName;

	/**
	 * Needs the gift name up front, because the content text is formatted from it only here.
	 */
	public GiftNullPushMsg(Long fenberixId, String nickName, String iconUrl,
                           String giftName) {
		super();
		this.fenberixId = fenberixId;
		this.nickName = nickName;
		this.iconUrl = iconUrl;
		this.giftName = giftName;
		// Runs after the field initializer, so this.content still holds its initial value, which
		// MessageFormat reads as a pattern where {0} would take giftName.
		content = MessageFormat.format(this.content, giftName);
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("GiftNullPushMsg:{").append("fenberixId:").append(fenberixId)
				.append("|nickName:").append(nickName).append("|iconUrl:")
				.append(iconUrl).append("|giftName:").append(giftName)
				.append("|content:").append(content).append("}");
		return sb.toString();
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		// Changing the name later does not reformat content, which keeps the text built from the
		// name given to the constructor.
		this.giftName = giftName;
	}

	public String getContent() {
		return content;
	}

	/**
	 * Replaces the text outright; no MessageFormat pass is applied to it.
	 */
	public void setContent(String content) {
		this.content = content;
	}
	
}
