/*
 * Maps module 0x6a, code 0x326 to a ticket-purchase response holding a result code and a message.
 * The result code uses tag 200 and is read as an unsigned 32-bit value into a Long; the message
 * uses tag 201. Both are exposed only through getters.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 购买门票应答(请求 BuyTicketReq 0x5000/0x325)
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x326)
public class BuyTicketResp extends TlvSignal {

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
}
