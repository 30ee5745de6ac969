/*
 * Maps module 0x74, code 0x54 to the set-icon response. It holds the status pair and, under tag 1,
 * the icon address as a string.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 设置群图标应答(请求 SetGroupIconUrlReq 0xa400/0x53)
 */
@TlvMsg(moduleId = 0x74, msgCode = 0x54)
public class SetGroupIconUrlResp extends TlvSignal {

	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;

	@TlvSignalField(tag = 1)
	private String iconUrl;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	@Override
	public String toString() {
		// Prints null for any field that was never filled.
		return "SetGroupIconUrlResp:{" + "result:" + result
				+ "|msg:" + msg
				+ "|iconUrl:" + iconUrl + "}";
	}
}
