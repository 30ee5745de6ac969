/*
 * Maps module 0x74, code 0x108 to the set-goddess response. It holds only the tag 200 result code,
 * read as an unsigned 32-bit Long, and the tag 201 message. It has getters and a toString and no
 * other fields.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 设置群女神应答(请求 SetGroupGoddessReq 0xa400/0x107)
 */
@TlvMsg(moduleId = 0x74, msgCode = 0x108)
public class SetGroupGoddessResp extends TlvSignal {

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
		return "SetGroupGoddessResp:{" + "result:" + result
				+ "|msg:" + msg + "}";
	}
}
