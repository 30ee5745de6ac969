/*
 * Request for the show-face state of a user in a room, sent as a TLV value object with its module
 * and message codes in public fields. It defines no toString of its own.
 */
package com.fenberix.yaya.network.tlv2.protocol.pw.gift;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryShowFaceInfoReq extends TlvSignal {

	public int moduleId = 0xa500;
	public int msgCode = 0x77;
	
	/**
	 * roomId is tag 1 and fenberixId is tag 2, the reverse of QueryRoomDetail1Req.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long roomId;
	
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	
}
