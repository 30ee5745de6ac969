/*
 * Reply to the phone-binding query. It holds the result code (tag 200, unsigned 32-bit in a Long),
 * a message (tag 201) and a state under tag 1.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询手机绑定信息应答
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x724)
public class QueryPhoneBindInfoResp extends TlvSignal {

	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;

	/** "0" 未绑定 */
	@TlvSignalField(tag = 1)
	private String state;

	/**
	 * state is a String, so a caller checking for "0" must compare text, as in "0".equals(state),
	 * and not a number.
	 */
	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public String getState() {
		return state;
	}

	@Override
	public String toString() {
		// Prints the result, the message and the state in that order, with null for any field that
		// is absent.
		return "QueryPhoneBindInfoResp:{" + "result:" + result
				+ "|msg:" + msg
				+ "|state:" + state + "}";
	}
}
