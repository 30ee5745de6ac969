/*
 * Outgoing paged query for a room's guards, filled through setters. It carries an app ID, an
 * unsigned 32-bit room ID, and page and count as signed Integers. Its codes are public fields.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.guard;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询房间守护请求(应答 QueryRoomGuardResp 0x65/0x110)
 */
@TlvVoMsg
public class QueryRoomGuardReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x2400;
	/** 协议号 */
	public int msgCode = 0x109;

	@TlvSignalField(tag = 1)
	private String appId;

	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long roomId;

	/**
	 * Paging is by page number and count; the setters check neither value, so null, zero or
	 * negative is stored as given.
	 */
	@TlvSignalField(tag = 3)
	private Integer page;

	@TlvSignalField(tag = 4)
	private Integer count;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	@Override
	public String toString() {
		// Joins all four fields with |, printing null for any unset one.
		return "QueryRoomGuardReq:{" + "appId:" + appId
				+ "|roomId:" + roomId
				+ "|page:" + page
				+ "|count:" + count + "}";
	}
}
