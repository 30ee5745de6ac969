/*
 * Holds the show-room detail reply decoded under module 0x76 and code 0x214: a result code and
 * message, then the show type and the room and chair ids. Only getters exist, so nothing in the
 * class writes these fields.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询直播间详情应答(请求 QueryShowRoomDetialReq 0xa500/0x213)
 */
@TlvMsg(moduleId = 0x76, msgCode = 0x214)
public class QueryShowRoomDetialResp extends TlvSignal {

	/**
	 * A Long carries the full unsigned 32-bit range, for example 0xFFFFFFFF as 4294967295 rather
	 * than int's -1.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 2)
	private String msg;

	@TlvSignalField(tag = 3)
	private Integer showType;

	@TlvSignalField(tag = 4, unsigned = Unsigned.UINT32)
	private Long roomId;

	@TlvSignalField(tag = 5, unsigned = Unsigned.UINT32)
	private Long chairId;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public Integer getShowType() {
		return showType;
	}

	public Long getRoomId() {
		return roomId;
	}

	public Long getChairId() {
		return chairId;
	}
}
