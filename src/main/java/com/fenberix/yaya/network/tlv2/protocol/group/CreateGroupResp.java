/*
 * Maps module 0x74, code 0x202 to the create-group response. It holds the status pair under tags
 * 200 and 201 and the new group's id under tag 1.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 创建群应答
 */
@TlvMsg(moduleId = 0x74, msgCode = 0x202)
public class CreateGroupResp extends TlvSignal {

	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;

	/**
	 * The group id takes tag 1, separate from the 200 and 201 status tags, and is read as an
	 * unsigned 32-bit Long.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long groupId;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public Long getGroupId() {
		return groupId;
	}

	@Override
	public String toString() {
		return "CreateGroupResp:{" + "result:" + result
				+ "|msg:" + msg
				+ "|groupId:" + groupId + "}";
	}
}
