/*
 * Nested value object, marked @TlvVoMsg rather than @TlvMsg, that pairs one price with one
 * validity period in days for an item.
 */
package com.fenberix.yaya.network.tlv2.packet.girl;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 道具的子项（按有效期区分的价格）
 */
@TlvVoMsg
public class QuerySonItemInfo extends TlvSignal {

	/**
	 * Both fields are boxed, so each stays null unless the decoder sets it.
	 */
	@TlvSignalField(tag = 1)
	private Integer price; // 价格

	@TlvSignalField(tag = 2)
	private Integer validTime; // 有效期（天）

	public Integer getPrice() {
		return price;
	}

	public Integer getValidTime() {
		return validTime;
	}

	@Override
	public String toString() {
		return "QuerySonItemInfo [price=" + price + ", validTime=" + validTime + "]";
	}
}
