/*
 * Request to set a room's notice text. A UINT32 user id and a UINT32 room id travel under tags 1
 * and 2, and the notice string travels under tag 3. Module 20480 and message code 535 are kept in
 * public int fields outside the tag set.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 设置房间公告接口
 *
 *
 */
@TlvVoMsg
public class SetRoomNoticeReq extends TlvSignal {

	public int moduleId = 20480;
	public int msgCode = 535;

	/** 云帆号 **/
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	/** 房间ID **/
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long roomId;
	/** 房间公告 **/
	@TlvSignalField(tag = 3)
	private String roomNotice;

	/* (non-Javadoc)
	 * @see com.fenberix.yaya.network.tlv2.TlvSignal#toString()
	 */
	@Override
	public String toString() {
		// Values are concatenated verbatim: a null notice prints as roomNotice:null, and a |
		// inside the notice is not escaped in the output.
		return "SetRoomNoticeReq:{" + "fenberixId:" + fenberixId + "|" + "roomId:"
				+ roomId + "|" + "roomNotice:" + roomNotice + "}";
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

	public String getRoomNotice() {
		return roomNotice;
	}

	/**
	 * The notice is stored as passed, whether null, empty or of any length.
	 */
	public void setRoomNotice(String roomNotice) {
		this.roomNotice = roomNotice;
	}
}
