/*
 * Plain data holder for a gift-giving event: giver and receiver ids and nicknames, the goods id,
 * name, type and item count, and the room id. It also holds display extras: a chat picture URL, a
 * background colour, a privilege URL, a seconds value and a group number. It has no TlvSignal
 * base, no tag annotations and no module or message codes, so its values are only what callers set
 * through the setters.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.tx;

public class TqGiveGiftNotify {
	private Long fenberixId;
	/**
	 * Spelled recevier here and in its getter and setter, so callers must use
	 * getRecevierFenberixId and setRecevierFenberixId exactly as written.
	 */
	private Long recevierFenberixId;
	private String goodsId;
	private String goodsName;
	private String goodsType;
	/**
	 * A boxed Integer, so it stays null until set instead of defaulting to 0; every field in this
	 * class is a reference type and behaves the same way.
	 */
	private Integer goodsItems;
	private Long roomId;
	private String nickname;
	private String receiverNickname;
	private String chatPicUrl;
	
	public String getBgColor() {
		return bgColor;
	}

	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}

	public String getPrivilegeXzUrl() {
		return privilegeXzUrl;
	}

	public void setPrivilegeXzUrl(String privilegeXzUrl) {
		this.privilegeXzUrl = privilegeXzUrl;
	}

	/**
	 * These two fields are declared after the accessors that read them, which Java allows, because
	 * field order in a class does not affect method bodies.
	 */
	private String bgColor;
	private String privilegeXzUrl;

	private Integer seconds;
	
	/**
	 * group is read and written only through its getter and setter and does not appear in the
	 * toString output.
	 */
	private Integer group;
	
	public Integer getSeconds() {
		return seconds;
	}

	public void setSeconds(Integer seconds) {
		this.seconds = seconds;
	}

	public Long getFenberixId() {
		return fenberixId;
	}
	
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	
	public Long getRecevierFenberixId() {
		return recevierFenberixId;
	}
	
	public void setRecevierFenberixId(Long recevierFenberixId) {
		this.recevierFenberixId = recevierFenberixId;
	}
	
	public String getGoodsId() {
		return goodsId;
	}
	
	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}
	
	public String getGoodsName() {
		return goodsName;
	}
	
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	
	public String getGoodsType() {
		return goodsType;
	}
	
	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}
	
	public Integer getGoodsItems() {
		return goodsItems;
	}
	
	public void setGoodsItems(Integer goodsItems) {
		this.goodsItems = goodsItems;
	}
	
	public Long getRoomId() {
		return roomId;
	}
	
	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}
	
	public String getNickname() {
		return nickname;
	}
	
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	public String getChatPicUrl() {
		return chatPicUrl;
	}

	public void setChatPicUrl(String chatPicUrl) {
		this.chatPicUrl = chatPicUrl;
	}

	public String getReceiverNickname() {
		return receiverNickname;
	}

	public void setReceiverNickname(String receiverNickname) {
		this.receiverNickname = receiverNickname;
	}

	public Integer getGroup() {
		return group;
	}

	public void setGroup(Integer group) {
		this.group = group;
	}

	@Override
	public String toString() {
		// Concatenates fields in a fixed order, printing null for any field not set, for example
		// goodsItems=null.
		return "TqGiveGiftNotify [fenberixId=" + fenberixId + ", recevierFenberixId="
				+ recevierFenberixId + ", goodsId=" + goodsId + ", goodsName="
				+ goodsName + ", goodsType=" + goodsType + ", goodsItems="
				+ goodsItems + ", roomId=" + roomId + ", nickname=" + nickname
				+ ", receiverNickname=" + receiverNickname + ", chatPicUrl="
				+ chatPicUrl + ", seconds=" + seconds + ", privilegeXzUrl="
				+ privilegeXzUrl + ", bgColor=" + bgColor + "]";
	}

	
}
