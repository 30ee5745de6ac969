/*
 * Response message bound to module 0x6a and code 0x732, carrying a status at tag 200 and a text
 * message at tag 201.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 问题反馈应答
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x732)
public class UserFeedbackResp extends TlvSignal {

	/**
	 * The status is marked UINT32 and held in a Long; msg has no marker.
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
	 * Prints both fields as stored, with null shown as null.
	 */
	@Override
	public String toString() {
		return "UserFeedbackResp:{" + "result:" + result
				+ "|msg:" + msg + "}";
	}
}
