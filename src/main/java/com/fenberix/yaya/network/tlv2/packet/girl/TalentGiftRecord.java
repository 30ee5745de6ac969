/*
 * Value object for one gift sent from a user to a receiver. It holds the sender's id, nickname,
 * icon, level, sex and wealth and charm icons, then the receiver's id and nickname, then the
 * gift's id, name and quantity. It is annotated @TlvVoMsg and has no module or message code of its
 * own. Its twelve fields use tags 1 to 12 in declaration order.
 */
package com.fenberix.yaya.network.tlv2.packet.girl;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 魅力友富消息记录
 * 
 */
@TlvVoMsg
public class TalentGiftRecord extends TlvSignal{
	//用户YUNVA_ID	
	@TlvSignalField(tag = 1)
	private Long fenberixId;
	//用户昵称	
	@TlvSignalField(tag = 2)
	private String nickname;
	//用户头像URL	
	@TlvSignalField(tag = 3)
	private String iconUrl;
	//等级	
	@TlvSignalField(tag = 4)
	private Integer level;
	//用户性别【0: 女；1：男；2：保密】	
	@TlvSignalField(tag = 5)
	private Integer sex;
	//友富图标	
	@TlvSignalField(tag = 6)
	private String wealthUrl;
	//魅力图标	
	@TlvSignalField(tag = 7)
	private String charmUrl;
	//接收用户YUNVA_ID	
	@TlvSignalField(tag = 8)
	private Long receiverFenberixId;
	//接收用户昵称	
	@TlvSignalField(tag = 9)
	private String receiverNickname;
	//礼物ID	
	@TlvSignalField(tag = 10)
	private Integer giftId;
	//礼物名称	
	@TlvSignalField(tag = 11)
	private String giftName;
	//礼物数量	
	@TlvSignalField(tag = 12)
	private Integer giftQuantity;
	@Override
	public String toString() {
		// Prints every field in tag order, from fenberixId through giftQuantity, joined by '|'. A
		// record with only giftId 5 and giftQuantity 3 set starts with fenberixId:null and ends
		// with giftId:5|giftName:null|giftQuantity:3.
		final StringBuilder sb = new StringBuilder("TalentGiftRecord:{");
		sb.append("fenberixId:").append(this.fenberixId);
		sb.append("|nickname:").append(this.nickname);
		sb.append("|iconUrl:").append(this.iconUrl);
		sb.append("|level:").append(this.level);
		sb.append("|sex:").append(this.sex);
		sb.append("|wealthUrl:").append(this.wealthUrl);
		sb.append("|charmUrl:").append(this.charmUrl);
		sb.append("|receiverFenberixId:").append(this.receiverFenberixId);
		sb.append("|receiverNickname:").append(this.receiverNickname);
		sb.append("|giftId:").append(this.giftId);
		sb.append("|giftName:").append(this.giftName);
		sb.append("|giftQuantity:").append(this.giftQuantity);
		sb.append("}");
		return sb.toString();
	}
	
	/**
	 * Unlike the other messages in this package, fenberixId and receiverFenberixId here carry no UINT32
	 * marker. They go through the converter's default handling for Long, not the unsigned 32-bit
	 * form the other user-id fields use.
	 */
	public Long getFenberixId() {
		return this.fenberixId;
	}
	/**
	 * Every setter stores whatever is passed, including null. No field is checked or given a
	 * default here.
	 */
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	public String getNickname() {
		return this.nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public Long getReceiverFenberixId() {
		return this.receiverFenberixId;
	}
	/**
	 * The receiver side has only an id and a nickname. Unlike the sender, it has no icon, level,
	 * sex or badge URLs.
	 */
	public void setReceiverFenberixId(Long receiverFenberixId) {
		this.receiverFenberixId = receiverFenberixId;
	}
	public String getReceiverNickname() {
		return this.receiverNickname;
	}
	public void setReceiverNickname(String receiverNickname) {
		this.receiverNickname = receiverNickname;
	}
	public String getGiftName() {
		return this.giftName;
	}
	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}
	public Integer getGiftQuantity() {
		return this.giftQuantity;
	}
	public void setGiftQuantity(Integer giftQuantity) {
		this.giftQuantity = giftQuantity;
	}
	public Integer getLevel() {
		return this.level;
	}
	public void setLevel(Integer level) {
		this.level = level;
	}
	public Integer getSex() {
		return this.sex;
	}
	public void setSex(Integer sex) {
		this.sex = sex;
	}
	public String getWealthUrl() {
		return this.wealthUrl;
	}
	public void setWealthUrl(String wealthUrl) {
		this.wealthUrl = wealthUrl;
	}
	public String getCharmUrl() {
		return this.charmUrl;
	}
	public void setCharmUrl(String charmUrl) {
		this.charmUrl = charmUrl;
	}
	public Integer getGiftId() {
		return this.giftId;
	}
	/**
	 * giftId is an Integer with no unsigned marker, unlike the UINT32 item ids in the package
	 * messages.
	 */
	public void setGiftId(Integer giftId) {
		this.giftId = giftId;
	}	
	public String getIconUrl() {
		return this.iconUrl;
	}
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

}
