/*
 * Notify 0x04100000 describing a user who joined a room: id, nickname, account, admin, role and
 * gag bytes, plus a UserData object. Getters cover the id, nickname, role and userData, while
 * admin, account and gag appear only in toString.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.network.protocol.packet.chatroom.vo.UserData;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId=1,msgCode=0x04100000)
public class RoomUserLoginNotify extends TlvSignal {
	
	@TlvSignalField(tag =1,unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	@TlvSignalField(tag =2)
	private String nickname;

	/**
	 * Admin, role and gag are plain Byte fields with no unsigned marker, unlike the UINT32 id
	 * under tag 1.
	 */
	@TlvSignalField(tag =3)
	private Byte admin;
	
	@TlvSignalField(tag =4)
	private String account;
	
	@TlvSignalField(tag =5)
	private Byte role;

	@TlvSignalField(tag =6)
	private Byte gag;
	
	@TlvSignalField(tag =7)
	private UserData userData;

	public Long getFenberixId() {
		return fenberixId;
	}

	public String getNickname() {
		return nickname;
	}

	public Byte getRole() {
		return role;
	}

	public UserData getUserData() {
		return userData;
	}

	@Override
	public String toString() {
		return "RoomUserLoginNotify [fenberixId=" + fenberixId + ", nickname="
				+ nickname + ", admin=" + admin + ", account=" + account
				+ ", role=" + role + ", gag=" + gag + ", userData=" + userData
				+ "]";
	}
	
}
