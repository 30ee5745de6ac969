/*
 * Holds the sender id, nickname, icon URL, text and recipient id of a message. All five are set
 * together by the constructor and can be changed afterwards through setters.
 */
package com.fenberix.yaya.network.tlv2.protocol.push.user;

public class StarCancelMsg {
	/**
	 * msgFromId is a primitive long that cannot be null, while recipientId is a boxed Long that
	 * can.
	 */
	private long msgFromId;
	private String nickName;
	private String iconUrl;
	private String msgContent;
	private Long recipientId;

	public long getMsgFromId() {
		return msgFromId;
	}

	public void setMsgFromId(long msgFromId) {
		this.msgFromId = msgFromId;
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

	public String getMsgContent() {
		return msgContent;
	}

	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}

	public Long getRecipientId() {
		return recipientId;
	}

	public void setRecipientId(Long recipientId) {
		this.recipientId = recipientId;
	}

	/**
	 * This is the only constructor, so Java generates no no-argument one and every instance needs
	 * all five values up front.
	 */
	public StarCancelMsg(long msgFromId, String nickName, String iconUrl,
			String msgContent, Long recipientId) {

		this.msgFromId = msgFromId;
		this.nickName = nickName;
		this.iconUrl = iconUrl;
		this.msgContent = msgContent;
		this.recipientId = recipientId;
	}

}
