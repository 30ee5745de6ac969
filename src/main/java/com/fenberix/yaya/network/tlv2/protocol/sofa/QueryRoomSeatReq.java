/*
 * Request message with an app id at tag 1 and a room id at tag 2, sent with the public module and
 * code fields 0xa500 and 0x243.
 */
package com.fenberix.yaya.network.tlv2.protocol.sofa;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询房间沙发请求(应答 QueryRoomSeatResp 0x76/0x244)
 */
@TlvVoMsg
public class QueryRoomSeatReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0xa500;
	/** 协议号 */
	public int msgCode = 0x243;

	/**
	 * Here appId takes tag 1, ahead of the room id, so tag numbers follow this class and not other
	 * requests.
	 */
	@TlvSignalField(tag = 1)
	private String appId;

	/**
	 * The room id is UINT32 held in a Long, so ids above 2147483647 fit.
	 */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long roomId;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	@Override
	public String toString() {
		return "QueryRoomSeatReq:{" + "appId:" + appId
				+ "|roomId:" + roomId + "}";
	}
}
