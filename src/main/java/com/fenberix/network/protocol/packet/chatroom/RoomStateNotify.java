/*
 * Notify message 0x04100002 that pairs a user id with an integer state; it has no accessors, so
 * its content shows only through toString.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId =1, msgCode = 0x04100002 )
public class RoomStateNotify extends TlvSignal {
	
	/**
	 * Tag 1 is unsigned 32-bit, so it is kept in a Long rather than an int.
	 */
	@TlvSignalField(tag = 1,unsigned = Unsigned.UINT32)
	private Long userId;

	@TlvSignalField(tag = 2)
	private Integer state;
	
	@Override
	public String toString()
	{
		return "RoomStateNotify [userId=" + userId + ", state=" + state
				+ "]";
	}
	
}
