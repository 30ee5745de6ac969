/*
 * Notify 0x04100003 that delivers a room's user list as RoomUserInfo entries under tag 2, together
 * with an unsigned 32-bit id under tag 1; only the list has a getter.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.network.protocol.packet.chatroom.vo.RoomUserInfo;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId=1,msgCode=0x04100003)
public class RoomUserListNotify extends TlvSignal {
	
	@TlvSignalField(tag =1,unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	@TlvSignalField(tag =2)
	private List<RoomUserInfo> userList;

	/**
	 * Returns the stored list itself, not a copy, so a caller's changes show in this message; the
	 * value is null until assigned.
	 */
	public List<RoomUserInfo> getUserList() {
		return userList;
	}
	
	@Override
	public String toString() {
		return "RoomUserListNotify{" +
				"fenberixId=" + fenberixId +
				", userList=" + userList +
				'}';
	}
	
}
