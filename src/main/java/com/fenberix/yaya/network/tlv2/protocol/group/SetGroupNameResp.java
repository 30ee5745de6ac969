/*
 * Maps module 0x74, code 0x56 to the set-name response. It holds the status pair and, under tag 1,
 * the group name as a string.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 设置群名称应答(请求 SetGroupNameReq 0xa400/0x55)
 */
@TlvMsg(moduleId = 0x74, msgCode = 0x56)
public class SetGroupNameResp extends TlvSignal {

	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;

	@TlvSignalField(tag = 1)
	private String groupName;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public String getGroupName() {
		return groupName;
	}

	@Override
	public String toString() {
		// Prints null for any field that was never filled.
		return "SetGroupNameResp:{" + "result:" + result
				+ "|msg:" + msg
				+ "|groupName:" + groupName + "}";
	}
}
