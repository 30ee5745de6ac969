/*
 * Request to the IM intermediate server (module 4, code 0x05000300). It carries a raw byte payload
 * under tag 1 and the client's message ID under tag 2. Its reply is ImChatNginxResp, code
 * 0x05000301.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;

/**
 * IM中间服务器请求，data为json报文
 */
@TlvMsg(moduleId = 4, msgCode = 0x05000300)
public class ImChatNginxReq extends TlvSignal {

	@TlvSignalField(tag = 1)
	private byte[] data; // json报文

	@TlvSignalField(tag = 2)
	private String unique; // 客户端消息ID

	public void setData(byte[] data) {
		this.data = data;
	}

	public void setUnique(String unique) {
		this.unique = unique;
	}

	@Override
	public String toString() {
		return "ImChatNginxReq [data=" + data + ", unique=" + unique + "]";
	}
}
