/*
 * Response message bound to module 0x65 and code 0x30 that carries only a status and a text
 * message, each read through a getter.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 设置用户座驾应答(请求 SetUserMatReq 0x2400/0x29)
 */
@TlvMsg(moduleId = 0x65, msgCode = 0x30)
public class SetUserMatResp extends TlvSignal {

	/**
	 * The status sits at tag 200, is read as UINT32 into a Long, and is paired with the message at
	 * tag 201.
	 */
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
