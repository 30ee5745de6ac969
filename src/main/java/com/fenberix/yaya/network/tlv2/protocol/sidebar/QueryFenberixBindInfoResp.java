/*
 * Response message with a status code, a text message and a phone string. Its annotation binds it
 * to module 0x68 and code 0x36, and each field maps to a TLV tag and is read through a getter.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询帐号绑定信息应答(请求 QueryFenberixBindInfoReq 0x2900/0x35)
 */
@TlvMsg(moduleId = 0x68, msgCode = 0x36)
public class QueryFenberixBindInfoResp extends TlvSignal {

	/**
	 * The status uses tag 1 here, not the tag 200 that QueryChairCharmBillboardResp uses, so
	 * status tags cannot be copied from one response class to another.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 2)
	private String msg;

	@TlvSignalField(tag = 3)
	private String phone;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public String getPhone() {
		return phone;
	}

	@Override
	public String toString() {
		return "QueryFenberixBindInfoResp:{" + "result:" + result
				+ "|msg:" + msg
				+ "|phone:" + phone + "}";
	}
}
