/*
 * Carries the body of a room-history lookup by index: room id, index and count, all UINT32 Longs
 * in tags 1 to 3. It has setters only and no module or code fields of its own.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 按索引查询房间历史消息(经 ProxySccReq "ROOM_MSG_BY_INDEX" 发送的包体)
 */
@TlvVoMsg
public class RoomHistoryMsgReq extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long roomid;

	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long index;

	@TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
	private Long count;

	public void setRoomid(Long roomid) {
		this.roomid = roomid;
	}

	public void setIndex(Long index) {
		this.index = index;
	}

	public void setCount(Long count) {
		this.count = count;
	}
}
