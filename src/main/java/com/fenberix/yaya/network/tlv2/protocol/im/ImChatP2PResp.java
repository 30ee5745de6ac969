/*
 * Holds the reply to a one-to-one chat send: the target user id and a unique string, under tags 2
 * and 5. Its msgCode 83886097 is 0x5000011, one above the 0x5000010 request.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 单聊消息发送应答(请求 ImChatP2PReq 0x5000010)
 */
@TlvMsg(moduleId = 4, msgCode = 83886097)
public class ImChatP2PResp extends TlvSignal {

	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long targetId;

	/**
	 * Only tags 2 and 5 are mapped in this class; unique reads null if it was not filled.
	 */
	@TlvSignalField(tag = 5)
	private String unique;

	public Long getTargetId() {
		return targetId;
	}

	public void setTargetId(Long targetId) {
		this.targetId = targetId;
	}

	public String getUnique() {
		return unique;
	}

	@Override
	public String toString() {
		return "ImChatP2PResp:{" + "targetId:" + targetId
				+ "|unique:" + unique + "}";
	}
}
