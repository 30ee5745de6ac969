/*
 * Request with message code 0x02000008, one below CloseAnchorResp; unlike the 0x02003xxx messages
 * it names both a room (tag 1) and the acting user (tag 2), each an unsigned 32-bit value held in
 * a Long.
 */
package com.fenberix.network.protocol.packet.chatroom.mic;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 1, msgCode = 0x02000008)
public class CloseAnchorReq extends TlvSignal {

	/**
	 * 房间ID
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long roomId;

	/**
	 * 操作用户ID
	 */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long userId;

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		return "CloseAnchorReq{" +
				"roomId=" + roomId +
				", userId=" + userId +
				'}';
	}
}
