/*
 * Describes one points-mall redemption as a nested TLV value object under tags 1 to 16. It covers
 * the item, its price and currency, any CD key, the order and delivery times, and the recipient's
 * name, phone and address. Only getters are declared. toString joins every field with pipes in tag
 * order, so a log line holds the recipient's contact data and the CD key.
 */
package com.fenberix.yaya.network.tlv2.protocol.integral;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 积分商城兑换(发货)记录
 */
@TlvVoMsg
public class MallDelivery extends TlvSignal {

	/**
	 * A Long leaves room for the whole UINT32 range, 0 to 4294967295.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long id;

	@TlvSignalField(tag = 2)
	private String transactionId;

	@TlvSignalField(tag = 3)
	private String type;

	/**
	 * A boxed Integer without an unsigned mark, so a status that was never filled reads null, not
	 * 0.
	 */
	@TlvSignalField(tag = 4)
	private Integer status;

	@TlvSignalField(tag = 5)
	private String itemName;

	@TlvSignalField(tag = 6)
	private String iconUrl;

	@TlvSignalField(tag = 7)
	private String itemDesc;

	/**
	 * Price and both times are kept as Strings, so this class does no numeric or date parsing on
	 * them.
	 */
	@TlvSignalField(tag = 8)
	private String price;

	@TlvSignalField(tag = 9)
	private String currencyType;

	@TlvSignalField(tag = 10)
	private String cdKey;

	@TlvSignalField(tag = 11)
	private String createTime;

	@TlvSignalField(tag = 12)
	private String deliveryTime;

	@TlvSignalField(tag = 13)
	private String orderRemark;

	@TlvSignalField(tag = 14)
	private String name;

	@TlvSignalField(tag = 15)
	private String tel;

	@TlvSignalField(tag = 16)
	private String address;

	public Long getId() {
		return id;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public String getType() {
		return type;
	}

	public Integer getStatus() {
		return status;
	}

	public String getItemName() {
		return itemName;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getItemDesc() {
		return itemDesc;
	}

	public String getPrice() {
		return price;
	}

	public String getCurrencyType() {
		return currencyType;
	}

	public String getCdKey() {
		return cdKey;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getDeliveryTime() {
		return deliveryTime;
	}

	public String getOrderRemark() {
		return orderRemark;
	}

	public String getName() {
		return name;
	}

	public String getTel() {
		return tel;
	}

	public String getAddress() {
		return address;
	}

	@Override
	public String toString() {
		return "MallDelivery:{" + "id:" + id
				+ "|transactionId:" + transactionId
				+ "|type:" + type
				+ "|status:" + status
				+ "|itemName:" + itemName
				+ "|iconUrl:" + iconUrl
				+ "|itemDesc:" + itemDesc
				+ "|price:" + price
				+ "|currencyType:" + currencyType
				+ "|cdKey:" + cdKey
				+ "|createTime:" + createTime
				+ "|deliveryTime:" + deliveryTime
				+ "|orderRemark:" + orderRemark
				+ "|name:" + name
				+ "|tel:" + tel
				+ "|address:" + address + "}";
	}
}
