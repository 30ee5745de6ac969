/*
 * Holds a start-lottery reply: a result code and message on tags 200 and 201, then the draw's
 * status, transaction id, prize slot, item name, picture and description on tags 1 to 6. The class
 * offers getters only, and toString joins every field into one pipe-separated line for logs,
 * printing unset fields as null.
 */
package com.fenberix.yaya.network.tlv2.protocol.luckylottery;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 开始抽奖应答
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x734)
public class StartLotteryResp extends TlvSignal {

	/**
	 * Kept in a Long because an unsigned 32-bit value can reach 4294967295, which is past the
	 * range of int.
	 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;

	@TlvSignalField(tag = 1)
	private Integer status;

	@TlvSignalField(tag = 2)
	private String transactionId;

	/** 奖品位置(从 1 开始) */
	@TlvSignalField(tag = 3)
	private Integer index;

	@TlvSignalField(tag = 4)
	private String itemName;

	@TlvSignalField(tag = 5)
	private String picUrl;

	@TlvSignalField(tag = 6)
	private String desc;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public Integer getStatus() {
		return status;
	}

	public String getTransactionId() {
		return transactionId;
	}

	/**
	 * Returns the one-based slot as given, so a zero-based list needs index minus one: index 3
	 * maps to position 2. The value is null when never assigned, and unboxing it to int then
	 * throws.
	 */
	public Integer getIndex() {
		return index;
	}

	public String getItemName() {
		return itemName;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getDesc() {
		return desc;
	}

	@Override
	public String toString() {
		return "StartLotteryResp:{" + "result:" + result
				+ "|msg:" + msg
				+ "|status:" + status
				+ "|transactionId:" + transactionId
				+ "|index:" + index
				+ "|itemName:" + itemName
				+ "|picUrl:" + picUrl
				+ "|desc:" + desc + "}";
	}
}
