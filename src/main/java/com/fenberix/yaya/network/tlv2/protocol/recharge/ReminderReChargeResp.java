/*
 * Holds the reply to a recharge reminder: a result code on tag 200 and a message on tag 201, both
 * shown by toString. The result is kept in a Long because it is unsigned 32-bit.
 */
package com.fenberix.yaya.network.tlv2.protocol.recharge;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 充值催单应答(请求 ReminderReChargeReq 0x5000/0x387)
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x388)
public class ReminderReChargeResp extends TlvSignal {

	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	@Override
	public String toString() {
		return "ReminderReChargeResp:{" + "result:" + result
				+ "|msg:" + msg + "}";
	}
}
