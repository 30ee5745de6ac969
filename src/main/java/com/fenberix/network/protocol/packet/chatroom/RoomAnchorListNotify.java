/*
 * Notification listing the users who hold speaking rights in a room: the room id as an unsigned
 * 32-bit value under tag 1 and a list of SpeakUser values under tag 2. Only the list has a getter.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.network.protocol.packet.chatroom.vo.SpeakUser;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 房间获得麦权的用户
 * 
 */
@TlvMsg(moduleId = 1, msgCode = 0x04100200)
public class RoomAnchorListNotify extends TlvSignal {
	/** 频道id */
    @TlvSignalField(tag = 1,unsigned = Unsigned.UINT32)
    private Long roomId;
    /** 麦权的用户列表 */
	@TlvSignalField(tag = 2)
	private List<SpeakUser> speakUserList;
	/**
	 * Returns the held list itself, not a copy, and null if nothing has assigned it.
	 */
	public List<SpeakUser> getSpeakUserList() {
		return speakUserList;
	}
	@Override
	public String toString() {
		return "RoomAnchorListNotify [roomId=" + roomId + ", speakUserList="
				+ speakUserList + "]";
	}

		
}
