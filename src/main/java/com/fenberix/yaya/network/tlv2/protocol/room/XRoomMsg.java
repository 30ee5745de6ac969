/*
 * One entry of a room-history reply: a UINT32 index in tag 1 and a RoomTextNotify payload in tag
 * 2, a type from another package nested as a tagged field.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.network.protocol.packet.chatroom.RoomTextNotify;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 一条房间历史消息
 */
@TlvVoMsg
public class XRoomMsg extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long index;

	@TlvSignalField(tag = 2)
	private RoomTextNotify data;

	public Long getIndex() {
		return index;
	}

	public RoomTextNotify getData() {
		return data;
	}
}
