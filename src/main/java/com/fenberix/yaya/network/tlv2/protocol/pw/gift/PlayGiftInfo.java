/*
 * Describes one gift in the play-gift list: id, name, image URL, type, currency, two prices, an
 * extension string, a version id and three display fields under tags 1 to 12. QueryPlayGiftsResp
 * carries a list of these under its tag 3. It implements Serializable, and adds one public int
 * field, iconDownloadState, that has no tag.
 */
package com.fenberix.yaya.network.tlv2.protocol.pw.gift;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.io.Serializable;

@TlvVoMsg
//语伴礼物的具体信息
public class PlayGiftInfo extends TlvSignal implements Serializable{
	
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long giftId;
	
	@TlvSignalField(tag = 2)
	private String giftName;
	
	@TlvSignalField(tag = 3)
	private String giftUrl;
	
	@TlvSignalField(tag = 4)
	private String giftType;
	
	@TlvSignalField(tag = 5)
	private String currencyType;
	
	/**
	 * price and unitPrice are signed Integer fields with no unsigned setting, unlike giftId and
	 * versionId.
	 */
	@TlvSignalField(tag = 6)
	private Integer price;
	
	@TlvSignalField(tag = 7)
	private Integer unitPrice;
	
	@TlvSignalField(tag = 8)
	private String ext;
	
	/**
	 * versionId is one of the two UINT32 fields here, held in Long so that values above 2147483647
	 * fit.
	 */
	@TlvSignalField(tag = 9, unsigned = Unsigned.UINT32)
	private Long versionId;
	
	@TlvSignalField(tag = 10)
	private Integer hot;
	
	@TlvSignalField(tag = 11)
	private String show;
	
	@TlvSignalField(tag = 12)
	private Integer starLevel;
	
	public int iconDownloadState;

	@Override
	public String toString() {
		// Prints only the first eight tagged fields; versionId, hot, show, starLevel and
		// iconDownloadState do not appear, so logs built from this output will not show them.
		return "PlayGiftInfo:{giftId:" + giftId + "|giftName:" + giftName
				+ "|giftUrl:" + giftUrl + "|giftType:" + giftType
				+ "|currencyType:" + currencyType + "|price:" + price
				+ "|unitPrice:" + unitPrice + "|ext:" + ext + "}";
	}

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

	public Integer getStarLevel() {
		return starLevel;
	}

	public void setStarLevel(Integer starLevel) {
		this.starLevel = starLevel;
	}

	public Long getVersionId() {
		return versionId;
	}

	public void setVersionId(Long versionId) {
		this.versionId = versionId;
	}

	public String getGiftUrl() {
		return giftUrl;
	}

	public void setGiftUrl(String giftUrl) {
		this.giftUrl = giftUrl;
	}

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

	public String getGiftType() {
		return giftType;
	}

	public void setGiftType(String giftType) {
		this.giftType = giftType;
	}

	public String getCurrencyType() {
		return currencyType;
	}

	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}

	public Integer getPrice() {
		return price;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	public Integer getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(Integer unitPrice) {
		this.unitPrice = unitPrice;
	}

	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}
	
}
