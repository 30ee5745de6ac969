/*
 * Maps module 0x74, code 0x102 to the set-description response. It returns the status pair and,
 * under tag 1, the description as a string.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 设置群简介应答(请求 SetGroupDescriptionReq 0xa400/0x101)
 */
@TlvMsg(moduleId = 0x74, msgCode = 0x102)
public class SetGroupDescriptionResp extends TlvSignal {

	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;

	/**
	 * Tag 1 here is a string, unlike the numeric tag 1 in the create-group response.
	 */
	@TlvSignalField(tag = 1)
	private String description;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public String getDescription() {
		return description;
	}

	@Override
	public String toString() {
		return "SetGroupDescriptionResp:{" + "result:" + result
				+ "|msg:" + msg
				+ "|description:" + description + "}";
	}
}
