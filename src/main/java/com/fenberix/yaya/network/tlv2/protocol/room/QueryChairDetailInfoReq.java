/*
 * Request for the seat details of a given user in a given room, sent as a TLV signal. The user id
 * and the room id are unsigned 32-bit values, and the app id is a string.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 据用户YunvaID和房间ID获取其麦序详细信息
 */
@TlvVoMsg
public class QueryChairDetailInfoReq extends TlvSignal {
	
	public int moduleId = 0xA500;
	
	public int msgCode = 0x207;
	
	/**
	 * 亚比ID
	 */
	@TlvSignalField(tag=1 , unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	/**
	 * 房间ID
	 */
	@TlvSignalField(tag=2 , unsigned = Unsigned.UINT32)
	private Long roomId;
	
	/**
	 * Appid
	 */
	@TlvSignalField(tag=3)
	private String appId;

	@Override
	public String toString() {
		// Formats the user id, room id and app id for logs; the routing codes are left out.
		return "QueryChairDetailInfoReq:{fenberixId:" + fenberixId + "|roomId:" + roomId + "|appId:" + appId + "}";
	}
	
	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}
}
