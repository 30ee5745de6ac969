/*
 * Describes one score gift as a nested TLV value with nine tagged fields; QueryScoreGiftsResp
 * carries a list of these. giftId and versionId are unsigned 32-bit values held in Long. price and
 * hot are signed Integer, and the other fields are strings. Every field starts as null.
 */
package com.fenberix.yaya.network.tlv2.protocol.pw.jf;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 积分礼物信息
 * 
 */
@TlvVoMsg
public class QueryScoreGiftInfo extends TlvSignal {

	/**
	 * The output lists all nine fields in tag order, separated by pipes.
	 */
	@Override
	public String toString() {
		return "QueryScoreGiftInfo:{" + "giftId:" + giftId + "|"
				+ "giftName:" + giftName + "|" + "iconUrl:" + iconUrl + "|"
				+ "currencyType:" + currencyType + "|" + "price:" + price + "|"
				+ "ext:" + ext + "|" + "versionId:" + versionId + "|" + "hot:" + hot + "|"+ "show:" + show + "}" ;
	}

	/** 礼物ID */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long giftId;

	/** 礼物名称 */
	@TlvSignalField(tag = 2)
	private String giftName;

	/** 礼物图标URL */
	@TlvSignalField(tag = 3)
	private String iconUrl;

	/** 礼物货币类型 */
	@TlvSignalField(tag = 4)
	private String currencyType;

	/** 礼物价格 */
	@TlvSignalField(tag = 5)
	private Integer price;

	/** 扩展信息 */
	@TlvSignalField(tag = 6)
	private String ext;

	/** 版本(预留) */
	@TlvSignalField(tag = 7, unsigned = Unsigned.UINT32)
	private Long versionId;
	
	/** 热门，1 为是，0为否 */
	@TlvSignalField(tag = 8)
	private Integer hot;
	
	/** 展示信息 */
	@TlvSignalField(tag = 9)
	private String show;

	public Long getGiftId() {
		return giftId;
	}

	public void setGiftId(Long giftId) {
		this.giftId = giftId;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	/**
	 * The currency type is free text rather than a code. Read price together with it.
	 */
	public String getCurrencyType() {
		return currencyType;
	}

	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}

	/**
	 * No unit is given for price here, so take its meaning from currencyType.
	 */
	public Integer getPrice() {
		return price;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public Long getVersionId() {
		return versionId;
	}

	public void setVersionId(Long versionId) {
		this.versionId = versionId;
	}

	/**
	 * Per the field comment, 1 marks a popular gift and 0 a normal one. Being a nullable Integer,
	 * compare it with a null check before unboxing.
	 */
	public Integer getHot() {
		return hot;
	}

	public void setHot(Integer hot) {
		this.hot = hot;
	}

	public String getShow() {
		return show;
	}

	public void setShow(String show) {
		this.show = show;
	}


}
