/*
 * Request for a room's details by user id and room id, sent as a TLV value object with its module
 * and message codes held in public fields.
 */
package com.fenberix.yaya.network.tlv2.protocol.pw.gift;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
@SuppressWarnings("all")
public class QueryRoomDetail1Req extends TlvSignal {
	
	public int moduleId = 0xa500;
	public int msgCode = 0x41;
	
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	//房间ID
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long roomId;

	@Override
	public String toString() {
		// The printed label is QueryRoomDetailReq, without the 1 in the class name, so logs show
		// that name.
		return "QueryRoomDetailReq:{fenberixId:" + fenberixId + "|roomId:" + roomId
				+ "}";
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
	
}
