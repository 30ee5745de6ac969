/*
 * Request to set a room's name. It carries a UINT32 user id under tag 1, a UINT32 room id under
 * tag 2 and the name string under tag 3. Module 20480 and message code 533 are held in public int
 * fields, and toString lists just the tagged values.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 设置房间名称接口
 *
 *
 */
@TlvVoMsg
public class SetRoomNameReq extends TlvSignal {

	/**
	 * Module 20480 matches the icon, notice and state requests; msgCode 533 differs from their
	 * 531, 535 and 537.
	 */
	public int moduleId = 20480;
	public int msgCode = 533;

	/** 云帆号 **/
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	/** 房间ID **/
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long roomId;
	/** 房间名称 **/
	@TlvSignalField(tag = 3)
	private String roomName;

	/* (non-Javadoc)
	 * @see com.fenberix.yaya.network.tlv2.TlvSignal#toString()
	 */
	@Override
	public String toString() {
		return "SetRoomNameReq:{" + "fenberixId:" + fenberixId + "|" + "roomId:"
				+ roomId + "|" + "roomName:" + roomName + "}";
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public String getRoomName() {
		return roomName;
	}

	/**
	 * No length or content check is made here, so a null or empty name is stored unchanged.
	 */
	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}
}
