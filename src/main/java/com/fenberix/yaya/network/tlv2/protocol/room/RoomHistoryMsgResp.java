/*
 * Holds a decoded room-history body: a UINT32 count in tag 1 and a list of XRoomMsg entries in tag
 * 2, each pairing an index with a RoomTextNotify.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 房间历史消息应答包体(LiveService1 按类直接解码)
 */
@TlvVoMsg
public class RoomHistoryMsgResp extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long count;

	@TlvSignalField(tag = 2)
	private List<XRoomMsg> xRoomMsg;

	public Long getCount() {
		return count;
	}

	/**
	 * The getter name keeps the lowercase x from the field name xRoomMsg.
	 */
	public List<XRoomMsg> getxRoomMsg() {
		return xRoomMsg;
	}

	@Override
	public String toString() {
		return "RoomHistoryMsgResp:{" + "count:" + count
				+ "|xRoomMsg:" + xRoomMsg + "}";
	}
}
