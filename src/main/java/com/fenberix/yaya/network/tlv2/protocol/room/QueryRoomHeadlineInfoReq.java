/*
 * Requests a room's headline info by room id and chair id, both UINT32 Longs in tags 1 and 2.
 * Module 0xa500 and code 0x255 default in untagged public fields, and only setters exist.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询房间头条信息请求(应答 QueryRoomHeadlineInfoResp 0x76/0x256)
 */
@TlvVoMsg
public class QueryRoomHeadlineInfoReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0xa500;
	/** 协议号 */
	public int msgCode = 0x255;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long roomId;

	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long chairId;

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public void setChairId(Long chairId) {
		this.chairId = chairId;
	}
}
