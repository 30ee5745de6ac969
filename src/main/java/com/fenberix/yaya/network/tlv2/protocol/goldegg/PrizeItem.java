/*
 * Value object marked @TlvVoMsg for one gold-egg prize: its name, its icon address and its
 * quantity under tags 1 to 3. It also implements Serializable, so it can travel with a response
 * inside an Intent. Getters, setters and toString are its only behaviour.
 */
package com.fenberix.yaya.network.tlv2.protocol.goldegg;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

import java.io.Serializable;

/**
 * 金蛋奖品(随 BuyEggsResp 经 Intent 传递, 故可序列化)
 */
@TlvVoMsg
public class PrizeItem extends TlvSignal implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable while the field set stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 奖品名称
	 */
	@TlvSignalField(tag = 1)
	private String itemName;

	/**
	 * 奖品图标
	 */
	@TlvSignalField(tag = 2)
	private String itemIconUrl;

	/**
	 * 奖品数量
	 */
	@TlvSignalField(tag = 3)
	private Integer quantity;

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemIconUrl() {
		return itemIconUrl;
	}

	public void setItemIconUrl(String itemIconUrl) {
		this.itemIconUrl = itemIconUrl;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	@Override
	public String toString() {
		// Prints all three fields on one line; a field that was never set shows as null.
		return "PrizeItem:{itemName:" + itemName + "|itemIconUrl:" + itemIconUrl + "|quantity:" + quantity + "}";
	}
}
