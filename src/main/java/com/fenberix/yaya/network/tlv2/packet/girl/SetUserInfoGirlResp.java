/*
 * Decoded reply to a profile update, bound to module 106 and message code 1794, with a result code
 * in tag 200 and a message text in tag 201.
 */
package com.fenberix.yaya.network.tlv2.packet.girl;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 设置用户信息返回
 */
@TlvMsg(moduleId = 106, msgCode = 1794)
public class SetUserInfoGirlResp extends TlvSignal {

	/**
	 * A Long holds the full unsigned 32-bit range.
	 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result; // 返回码

	@TlvSignalField(tag = 201)
	private String msg; // 提示信息

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	@Override
	public String toString() {
		return "SetUserInfoGirlResp [result=" + result + ", msg=" + msg + "]";
	}
}
