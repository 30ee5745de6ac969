/*
 * Maps module 0x74, code 0x60 to the set-notice response. It holds the status pair and, under tag
 * 1, the notice text.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 设置群公告应答(请求 SetGroupNoticeReq 0xa400/0x59)
 */
@TlvMsg(moduleId = 0x74, msgCode = 0x60)
public class SetGroupNoticeResp extends TlvSignal {

	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;

	@TlvSignalField(tag = 1)
	private String notice;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public String getNotice() {
		return notice;
	}

	@Override
	public String toString() {
		return "SetGroupNoticeResp:{" + "result:" + result
				+ "|msg:" + msg
				+ "|notice:" + notice + "}";
	}
}
