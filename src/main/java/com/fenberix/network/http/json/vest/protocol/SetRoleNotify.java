/*
 * Carries a room id, an operator id and a role byte as a message signal, with each field annotated
 * with a tag from 1 to 3.
 */
package com.fenberix.network.http.json.vest.protocol;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId=1, msgCode=67108976) 
public class SetRoleNotify extends TlvSignal {
	/**
	 * Tags 1 and 2 are declared unsigned 32-bit and held in Long, since a Java int cannot hold
	 * values above 2^31-1.
	 */
	@TlvSignalField(tag=1, unsigned=Unsigned.UINT32) 
	private Long roomid; // 房间id

	@TlvSignalField(tag=2, unsigned=Unsigned.UINT32) 
	private Long op_userId; // 操作人ID

	/**
	 * Tag 3 gives no unsigned setting and is held as a single signed byte.
	 */
	@TlvSignalField(tag=3)  
	private byte role; // 操作角色
	
	@Override
	public String toString() {
		return "SetRoleNotify [roomid=" + roomid + ", op_userId=" + op_userId + ", role=" + role + "]";
	}

	public Long getRoomid() {
		return roomid;
	}

	public void setRoomid(Long roomid) {
		this.roomid = roomid;
	}

	public Long getOp_userId() {
		return op_userId;
	}

	public void setOp_userId(Long op_userId) {
		this.op_userId = op_userId;
	}

	public byte getRole() {
		return role;
	}

	public void setRole(byte role) {
		this.role = role;
	}


}
