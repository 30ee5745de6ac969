/*
 * One gift-received entry, used as the element type of the giftRecords list in
 * QueryGiftRecordResp. Tags 1 to 7 hold the sender's id and profile data, and tags 8 to 12 hold
 * the gift's name, quantity, time and image addresses, each with a plain getter and setter. Every
 * field is a boxed type, so an unset one reads as null rather than 0 or an empty string.
 */
package com.fenberix.yaya.network.tlv2.packet.girl;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 收礼记录
 */
@TlvVoMsg
public class GiftRecord extends TlvSignal{
	
	/**
	 * Tags 1 to 12 must match the server's field order keys. Unlike the request classes, fenberixId
	 * here carries no unsigned marking, so it is read as a signed value.
	 */
	@TlvSignalField(tag = 1)
	private Long fenberixId;			//送礼用户云频ID
	@TlvSignalField(tag = 2)
	private String nickname;		//用户昵称
	@TlvSignalField(tag = 3)
	private String iconUrl;			//用户头像地址
	/**
	 * level, sex, giftQuantity and sendTime are boxed, so an unset value unboxed into int or long
	 * throws NullPointerException; check for null before doing arithmetic or comparisons on them.
	 */
	@TlvSignalField(tag = 4)
	private Integer level; 			//	用户等级
	/**
	 * Because sex is an Integer, it can hold null as well as 0 or 1, so a test such as sex == 1 on
	 * a null value throws rather than returning false.
	 */
	@TlvSignalField(tag = 5)
	private Integer sex; 			//	用户性别（0女，1男）
	@TlvSignalField(tag = 6)
	private String wealthUrl; 		//	用户财富值小图标地址
	@TlvSignalField(tag = 7)
	private String charmUrl; 		//	用户魅力值小图标地址
	@TlvSignalField(tag = 8)
	private String giftName;		//	所送的礼物名字
	@TlvSignalField(tag = 9)
	private Integer giftQuantity;	//	该礼物的数量
	@TlvSignalField(tag = 10)
	private Long sendTime;	 		//	送礼物的时间
	@TlvSignalField(tag = 11)
	private String cartoonUrl;		//	特效地址
	@TlvSignalField(tag = 12)
	private String giftIconUrl;		//	礼物的icon地址
	
	public Long getFenberixId() {
		return fenberixId;
	}
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getIconUrl() {
		return iconUrl;
	}
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	public Integer getLevel() {
		return level;
	}
	public void setLevel(Integer level) {
		this.level = level;
	}
	public Integer getSex() {
		return sex;
	}
	public void setSex(Integer sex) {
		this.sex = sex;
	}
	public String getWealthUrl() {
		return wealthUrl;
	}
	public void setWealthUrl(String wealthUrl) {
		this.wealthUrl = wealthUrl;
	}
	public String getCharmUrl() {
		return charmUrl;
	}
	public void setCharmUrl(String charmUrl) {
		this.charmUrl = charmUrl;
	}
	public String getGiftName() {
		return giftName;
	}
	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}
	public Integer getGiftQuantity() {
		return giftQuantity;
	}
	public void setGiftQuantity(Integer giftQuantity) {
		this.giftQuantity = giftQuantity;
	}
	public Long getSendTime() {
		return sendTime;
	}
	public void setSendTime(Long sendTime) {
		this.sendTime = sendTime;
	}
	public String getCartoonUrl() {
		return cartoonUrl;
	}
	public void setCartoonUrl(String cartoonUrl) {
		this.cartoonUrl = cartoonUrl;
	}
	public String getGiftIconUrl() {
		return giftIconUrl;
	}
	public void setGiftIconUrl(String giftIconUrl) {
		this.giftIconUrl = giftIconUrl;
	}
	
	/**
	 * toString joins every field as name:value pairs separated by '|', in tag order 1 to 12, and a
	 * null field prints as the text null.
	 */
	@Override
	public String toString() {
		return "fenberixId:"+fenberixId+"|nickname:"+nickname+"|iconUrl:"+iconUrl+"|level:"+level+"|sex:"+sex+"|wealthUrl:"+wealthUrl
		+"|charmUrl:"+charmUrl+"|giftName:"+giftName+"|giftQuantity:"+giftQuantity+"|sendTime:"+sendTime+"|cartoonUrl:"+cartoonUrl+"|giftIconUrl:"+giftIconUrl+"}";
	}
}
