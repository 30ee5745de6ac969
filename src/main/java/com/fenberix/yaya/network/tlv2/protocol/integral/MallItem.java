/*
 * Read-only value object for one points-mall item, with nine tagged fields that have getters and
 * no setters, and it can also be written with Java serialization. Every field is a boxed type, so
 * any field this class never receives stays null, and toString prints it as null.
 */
package com.fenberix.yaya.network.tlv2.protocol.integral;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.io.Serializable;

/**
 * 积分商城商品
 */
@TlvVoMsg
public class MallItem extends TlvSignal implements Serializable {

	/**
	 * Fixes the serial version at 1, so Java serialization does not work out an identifier from
	 * the shape of the class. Keep it or change it on purpose when the fields change.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This field is tagged as unsigned 32-bit, so it needs a Long: values up to 4294967295 go past
	 * Integer.MAX_VALUE of 2147483647.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long id;

	@TlvSignalField(tag = 2)
	private String itemName;

	@TlvSignalField(tag = 3)
	private String type;

	@TlvSignalField(tag = 4)
	private Integer price;

	@TlvSignalField(tag = 5)
	private String currencyType;

	@TlvSignalField(tag = 6)
	private String iconUrl;

	@TlvSignalField(tag = 7)
	private String itemDesc;

	/** 库存 */
	@TlvSignalField(tag = 8)
	private Integer itemCount;

	/** 已兑换人数 */
	@TlvSignalField(tag = 9)
	private Integer convertUsers;

	public Long getId() {
		return id;
	}

	public String getItemName() {
		return itemName;
	}

	public String getType() {
		return type;
	}

	public Integer getPrice() {
		return price;
	}

	public String getCurrencyType() {
		return currencyType;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getItemDesc() {
		return itemDesc;
	}

	public Integer getItemCount() {
		return itemCount;
	}

	public Integer getConvertUsers() {
		return convertUsers;
	}

	@Override
	public String toString() {
		return "MallItem:{" + "id:" + id
				+ "|itemName:" + itemName
				+ "|type:" + type
				+ "|price:" + price
				+ "|currencyType:" + currencyType
				+ "|iconUrl:" + iconUrl
				+ "|itemDesc:" + itemDesc
				+ "|itemCount:" + itemCount
				+ "|convertUsers:" + convertUsers + "}";
	}
}
