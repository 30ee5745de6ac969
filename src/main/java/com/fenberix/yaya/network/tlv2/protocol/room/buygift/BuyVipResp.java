/*
 * Reply to a VIP purchase, holding an unsigned 32-bit result code and a message, read through
 * getters. Its code 0x36 is one above BuyVipReq's 0x35.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.buygift;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 购买 VIP 应答
 */
@TlvMsg(moduleId = 0x67, msgCode = 0x36)
public class BuyVipResp extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 2)
	private String msg;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	@Override
	public String toString() {
		// Gives BuyVipResp:{result:...|msg:...}, and an absent field shows as null.
		return "BuyVipResp:{" + "result:" + result
				+ "|msg:" + msg + "}";
	}
}
