/*
 * Reply to a buy-and-give gift request, read through getters only. It holds a result code, a
 * message, the item's type and name, and a buyType, each null when unset.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.buygift;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 购买并赠送礼物应答
 */
@TlvMsg(moduleId = 0x67, msgCode = 0x38)
public class GiveItemResp extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 2)
	private String msg;

	@TlvSignalField(tag = 3)
	private String itemType;

	@TlvSignalField(tag = 4)
	private String itemName;

	/**
	 * Matches the Integer type of GiveItemReq's buyType at tag 15.
	 */
	@TlvSignalField(tag = 5)
	private Integer buyType;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public String getItemType() {
		return itemType;
	}

	public String getItemName() {
		return itemName;
	}

	public Integer getBuyType() {
		return buyType;
	}

	@Override
	public String toString() {
		// Prints all five fields in tag order.
		return "GiveItemResp:{" + "result:" + result
				+ "|msg:" + msg
				+ "|itemType:" + itemType
				+ "|itemName:" + itemName
				+ "|buyType:" + buyType + "}";
	}
}
