/*
 * Reply (module 4, code 0x05000301) to ImChatNginxReq. It holds only raw payload bytes under tag
 * 1, which getData returns.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;

/**
 * IM中间服务器应答，data为json报文
 */
@TlvMsg(moduleId = 4, msgCode = 0x05000301)
public class ImChatNginxResp extends TlvSignal {

	@TlvSignalField(tag = 1)
	private byte[] data; // json报文

	public byte[] getData() {
		return data;
	}

	@Override
	public String toString() {
		return "ImChatNginxResp [data=" + data + "]";
	}
}
