/*
 * Item detail decoded from a TLV body, with one tag per annotated field. Tag 20 is not mapped, so
 * the tags run 1 to 19 and then 21 to 31, and a tag-20 record is skipped when decoding. Most
 * fields have only getters and are filled by TlvCodecUtil through reflection; type, price and
 * validTime also have setters. It carries no @TlvMsg, so it is not registered by message code.
 */
package com.fenberix.yaya.network.tlv2.packet.girl;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

import java.util.List;

/**
 * 道具详情
 */
@TlvVoMsg
public class QueryItemDetail extends TlvSignal {

	/**
	 * Boxed like every number here, so a missing tag leaves null. That tells "not sent" apart from
	 * 0.
	 */
	@TlvSignalField(tag = 1)
	private Integer id; // 道具ID

	@TlvSignalField(tag = 2)
	private String name; // 道具名称

	@TlvSignalField(tag = 3)
	private Integer versionId; // 版本

	/**
	 * Strings travel as UTF-8 bytes under a 2-byte length, so each encoded value can be at most
	 * 65535 bytes.
	 */
	@TlvSignalField(tag = 4)
	private String type; // 道具类型

	/**
	 * getPrice can return null when tag 5 was not sent, so unboxing callers must check for null
	 * first.
	 */
	@TlvSignalField(tag = 5)
	private Integer price; // 价格

	@TlvSignalField(tag = 6)
	private String checkCode; // 校验码

	@TlvSignalField(tag = 7)
	private String describe; // 描述

	@TlvSignalField(tag = 8)
	private String iconUrl; // 图标

	@TlvSignalField(tag = 9)
	private String chatMsg; // 关联的文字

	@TlvSignalField(tag = 10)
	private String chatPicUrl; // 关联的图片URL

	@TlvSignalField(tag = 11)
	private String cartoonUrl; // 动画url

	@TlvSignalField(tag = 12)
	private String voiceUrl; // 关联的语音URL

	@TlvSignalField(tag = 13)
	private String currencyType; // 货币类型

	@TlvSignalField(tag = 14)
	private Integer charmValue; // 魅力值

	@TlvSignalField(tag = 15)
	private String noticeType; // 公告类型

	@TlvSignalField(tag = 16)
	private String wishType; // 心愿的类型

	@TlvSignalField(tag = 17)
	private String charmValueSwitch; // 魅力值开关

	@TlvSignalField(tag = 18)
	private String ext; // 扩展字段

	@TlvSignalField(tag = 19)
	private String buyRequest; // 购买条件

	/**
	 * Tag 21 directly follows tag 19 in this class, because tag 20 has no field here.
	 */
	@TlvSignalField(tag = 21)
	private Integer validTime; // 有效期（天）

	@TlvSignalField(tag = 22)
	private Integer discount; // 折扣

	@TlvSignalField(tag = 23)
	private String limitLevel; // 限制徽章等级

	@TlvSignalField(tag = 24)
	private String medalIcon; // 限制徽章等级的URL

	@TlvSignalField(tag = 25)
	private String tqCurrenType; // 特权货币类型

	@TlvSignalField(tag = 26)
	private String mqPrice; // 价格说明

	@TlvSignalField(tag = 27)
	private String extOne; // 扩展字段一

	@TlvSignalField(tag = 28)
	private String extFive; // 扩展字段五

	@TlvSignalField(tag = 29)
	private String extEight; // 扩展字段八

	@TlvSignalField(tag = 30)
	private String extNine; // 扩展字段九

	/**
	 * Each tag-31 record decodes to one element, appended in arrival order. The list stays null if
	 * no such record arrives. When encoding, each element is written as its own tag-31 record.
	 */
	@TlvSignalField(tag = 31)
	private List<QuerySonItemInfo> querySonItemInfos; // 子项列表

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Integer getVersionId() {
		return versionId;
	}

	public String getType() {
		return type;
	}

	/**
	 * Changing type after decoding changes what a later encode of this object sends under tag 4.
	 * The same applies to setPrice (tag 5) and setValidTime (tag 21).
	 */
	public void setType(String type) {
		this.type = type;
	}

	public Integer getPrice() {
		return price;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	public String getCheckCode() {
		return checkCode;
	}

	public String getDescribe() {
		return describe;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getChatMsg() {
		return chatMsg;
	}

	public String getChatPicUrl() {
		return chatPicUrl;
	}

	public String getCartoonUrl() {
		return cartoonUrl;
	}

	public String getVoiceUrl() {
		return voiceUrl;
	}

	public String getCurrencyType() {
		return currencyType;
	}

	public Integer getCharmValue() {
		return charmValue;
	}

	public String getNoticeType() {
		return noticeType;
	}

	public String getWishType() {
		return wishType;
	}

	public String getCharmValueSwitch() {
		return charmValueSwitch;
	}

	public String getExt() {
		return ext;
	}

	public String getBuyRequest() {
		return buyRequest;
	}

	public Integer getValidTime() {
		return validTime;
	}

	public void setValidTime(Integer validTime) {
		this.validTime = validTime;
	}

	public Integer getDiscount() {
		return discount;
	}

	public String getLimitLevel() {
		return limitLevel;
	}

	public String getMedalIcon() {
		return medalIcon;
	}

	public String getTqCurrenType() {
		return tqCurrenType;
	}

	public String getMqPrice() {
		return mqPrice;
	}

	public String getExtOne() {
		return extOne;
	}

	public String getExtFive() {
		return extFive;
	}

	public String getExtEight() {
		return extEight;
	}

	public String getExtNine() {
		return extNine;
	}

	/**
	 * Returns the internal list itself, so changes made by the caller show up in this object and
	 * in any later encode.
	 */
	public List<QuerySonItemInfo> getQuerySonItemInfos() {
		return querySonItemInfos;
	}

	@Override
	public String toString() {
		// The child list is printed with List.toString, so each element's own toString appears.
		return "QueryItemDetail [id=" + id + ", name=" + name + ", versionId=" + versionId + ", type=" + type +
				", price=" + price + ", checkCode=" + checkCode + ", describe=" + describe + ", iconUrl=" + iconUrl +
				", chatMsg=" + chatMsg + ", chatPicUrl=" + chatPicUrl + ", cartoonUrl=" + cartoonUrl +
				", voiceUrl=" + voiceUrl + ", currencyType=" + currencyType + ", charmValue=" + charmValue +
				", noticeType=" + noticeType + ", wishType=" + wishType + ", charmValueSwitch=" + charmValueSwitch +
				", ext=" + ext + ", buyRequest=" + buyRequest + ", validTime=" + validTime + ", discount=" + discount +
				", limitLevel=" + limitLevel + ", medalIcon=" + medalIcon + ", tqCurrenType=" + tqCurrenType +
				", mqPrice=" + mqPrice + ", extOne=" + extOne + ", extFive=" + extFive + ", extEight=" + extEight +
				", extNine=" + extNine + ", querySonItemInfos=" + querySonItemInfos + "]";
	}
}
