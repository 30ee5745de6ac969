/*
 * Builds the crowdfunding present request. Routing is held in the public fields moduleId 0x5000
 * and msgCode 0x261 instead of a @TlvMsg annotation, and the paired response is under module 0x6a.
 * Tags 1 to 10 carry the sender's id, nickname, sex and icon, then the crowdfunding id and the
 * item's id, name, icon, price and quantity. The class has setters only: callers fill it, and
 * toString gives a one-line dump.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 众筹送礼请求(应答 SendPresentResp 0x6a/0x262)
 */
@TlvVoMsg
public class SendPresentReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x261;

	/**
	 * The Long id is marked UINT32, so values from 0 to 4294967295 fit in four bytes.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2)
	private String nickName;

	@TlvSignalField(tag = 3)
	private String sex;

	@TlvSignalField(tag = 4)
	private String iconUrl;

	/**
	 * The crowdfunding and item ids are Integers with no unsigned setting, so each takes the
	 * type's default width.
	 */
	@TlvSignalField(tag = 5)
	private Integer crowdfundingId;

	@TlvSignalField(tag = 6)
	private Integer itemId;

	@TlvSignalField(tag = 7)
	private String itemName;

	@TlvSignalField(tag = 8)
	private String itemIconUrl;

	/**
	 * Price and quantity go out as separate tags; this class derives no total from them.
	 */
	@TlvSignalField(tag = 9)
	private Integer itemPrice;

	@TlvSignalField(tag = 10)
	private Integer quantity;

	/**
	 * Setters take any value without checks, and null is stored as given.
	 */
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setCrowdfundingId(Integer crowdfundingId) {
		this.crowdfundingId = crowdfundingId;
	}

	public void setItemId(Integer itemId) {
		this.itemId = itemId;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setItemIconUrl(String itemIconUrl) {
		this.itemIconUrl = itemIconUrl;
	}

	public void setItemPrice(Integer itemPrice) {
		this.itemPrice = itemPrice;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	@Override
	public String toString() {
		return "SendPresentReq:{" + "fenberixId:" + fenberixId
				+ "|nickName:" + nickName
				+ "|sex:" + sex
				+ "|iconUrl:" + iconUrl
				+ "|crowdfundingId:" + crowdfundingId
				+ "|itemId:" + itemId
				+ "|itemName:" + itemName
				+ "|itemIconUrl:" + itemIconUrl
				+ "|itemPrice:" + itemPrice
				+ "|quantity:" + quantity + "}";
	}
}
