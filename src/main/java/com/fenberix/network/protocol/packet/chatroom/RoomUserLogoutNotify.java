/*
 * Notify 0x04100001 for a user leaving a room, carrying the user id and nickname; only the id has
 * a getter, and toString prints both.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId=1,msgCode=0x04100001)
public class RoomUserLogoutNotify extends TlvSignal {
	
	@TlvSignalField(tag =1,unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	@TlvSignalField(tag =2)
	private String nickname;

	/**
	 * Returns the boxed Long, which stays null until it is assigned.
	 */
	public Long getFenberixId() {
		return fenberixId;
	}
	
	@Override
	public String toString() {
		return "RoomUserLogoutNotify [fenberixId=" + fenberixId + ", nickname="
				+ nickname + "]";
	}
	
}
