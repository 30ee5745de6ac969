/*
 * Builds a stop request that carries only a user id and a room id, as unsigned 32-bit values held
 * in Long under tags 1 and 2. Neither field has a default, so both stay null until set.
 */
package com.fenberix.yaya.network.tlv2.protocol.pw.gift;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 停止互娱服务请求
 * 
 */
@TlvVoMsg
public class StopPwServerReq extends TlvSignal {

	/**
	 * 云帆id
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * 房间id
	 */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long roomId;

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

	@Override
	public String toString() {
		return "StopPwServerReq [fenberixId=" + fenberixId + ", roomId=" + roomId
				+ "]";
	}

}
