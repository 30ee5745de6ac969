/*
 * Plain holder for six fields naming a user, a room and related text, nested inside
 * DirectCreateSuccessMsg, with accessors and a pipe-joined toString.
 */
package com.fenberix.yaya.network.tlv2.protocol.push.phonelive;

public class QueryUserDirectInfo {
	private Long fenberixId;
	private Long roomId;
	/**
	 * transactionId is a String, unlike the two Long ids, and is set and read only through its own
	 * getter and setter.
	 */
	private String transactionId;
	private String iconUrl;
	private String address;
	private String directContent;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("QueryUserDirectInfo:{");
		// Fields are joined with "|", for example
		// "QueryUserDirectInfo:{fenberixId:1|roomId:2|iconUrl:null|address:null|directContent:null}".
		builder.append("fenberixId:").append(fenberixId).append("|");
		builder.append("roomId:").append(roomId).append("|");
		builder.append("iconUrl:").append(iconUrl).append("|");
		builder.append("address:").append(address).append("|");
		builder.append("directContent:").append(directContent);
		// The string is rebuilt from the current field values on every call, so it reflects any
		// later setter calls.
		return builder.append("}").toString();

	}

	/**
	 * Both ids are boxed Long values, so they should be compared with equals rather than ==, and
	 * unboxing a null one throws NullPointerException.
	 */
	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDirectContent() {
		return directContent;
	}

	public void setDirectContent(String directContent) {
		this.directContent = directContent;
	}

}
