/*
 * Response message bound to module 0x6a and code 0x716 that carries only a status at tag 200 and a
 * text message at tag 201.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 绑定手机应答
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x716)
public class BindingPhoneResp extends TlvSignal {

	/**
	 * The status is UINT32 in a Long; the class gives no meaning to particular values.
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

	/**
	 * Prints both fields, with null shown as null.
	 */
	@Override
	public String toString() {
		return "BindingPhoneResp:{" + "result:" + result
				+ "|msg:" + msg + "}";
	}
}
