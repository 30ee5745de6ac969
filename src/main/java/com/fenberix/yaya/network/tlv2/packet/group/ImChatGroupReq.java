/*
 * Group request (module 4, code 0x05000200). It carries a group ID as UINT32 under tag 1, an
 * already encoded group request as raw bytes under tag 2, and a client message ID under tag 3.
 */
package com.fenberix.yaya.network.tlv2.packet.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 群组请求，data为编码后的群信令（GroupXxxReq）
 */
@TlvMsg(moduleId = 4, msgCode = 0x05000200)
public class ImChatGroupReq extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long groupId; // 群ID

	/**
	 * The framework sends the bytes as they are. The caller must encode the inner request before
	 * calling setData.
	 */
	@TlvSignalField(tag = 2)
	private byte[] data; // 请求包

	/**
	 * unique is the client message ID that the caller supplies.
	 */
	@TlvSignalField(tag = 3)
	private String unique; // 客户端消息ID

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public void setUnique(String unique) {
		this.unique = unique;
	}

	@Override
	public String toString() {
		return "ImChatGroupReq [groupId=" + groupId + ", data=" + data + ", unique=" + unique + "]";
	}
}
