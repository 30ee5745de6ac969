/*
 * Request to reset a room's state. A UINT32 user id and a UINT32 room id travel under tags 1 and
 * 2, and the state travels as a string under tag 3. Module 20480 and message code 537 are kept in
 * public int fields, and toString joins the tagged values with |.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 重置房间状态接口
 *
 *
 */
@TlvVoMsg
public class SetRoomStateReq extends TlvSignal {

	public int moduleId = 20480;
	public int msgCode = 537;

	/** 云帆号 **/
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	/** 房间ID **/
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long roomId;
	/** 房间状态 **/
	@TlvSignalField(tag = 3)
	private String roomState;

	/* (non-Javadoc)
	 * @see com.fenberix.yaya.network.tlv2.TlvSignal#toString()
	 */
	@Override
	public String toString() {
		return "SetRoomStateReq:{" + "fenberixId:" + fenberixId + "|" + "roomId:"
				+ roomId + "|" + "roomState:" + roomState + "}";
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

	public String getRoomState() {
		return roomState;
	}

	/**
	 * The state is a free-form String rather than a number, and no allowed values are checked
	 * here.
	 */
	public void setRoomState(String roomState) {
		this.roomState = roomState;
	}

}
