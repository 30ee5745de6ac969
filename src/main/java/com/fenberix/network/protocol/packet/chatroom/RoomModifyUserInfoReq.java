/*
 * Carries a room request with a new nickname under tag 1 and a UserData object under tag 2, bound
 * to message code 0x02002008 in module 1. Callers fill it through the two setters, and nothing in
 * the class reads the values back except toString.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.network.protocol.packet.chatroom.vo.UserData;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;

@TlvMsg(moduleId=1,msgCode=0x02002008)
public class RoomModifyUserInfoReq extends TlvSignal {
	
	@TlvSignalField(tag =1)
	private String nickName;
	
	@TlvSignalField(tag =2)
	private UserData userData;

	@Override
	public String toString() {
		return "RoomMidifyUserInfoReq [nickName=" + nickName + ", userdata="
				+ userData + "]";
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setUserData(UserData userData) {
		this.userData = userData;
	}
	
}
