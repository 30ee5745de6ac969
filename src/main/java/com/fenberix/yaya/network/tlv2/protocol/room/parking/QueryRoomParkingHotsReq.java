/*
 * Outgoing paged query for a room's parking entries, filled through setters. It carries two
 * unsigned 32-bit IDs, a user ID and a room ID, plus pageIndex and pageSize at tags 3 and 4.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.parking;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询房间停车信息请求(应答 QueryRoomParkingHotsResp 0x76/0x134)
 */
@TlvVoMsg
public class QueryRoomParkingHotsReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0xA500;
	/** 协议号 */
	public int msgCode = 0x133;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long roomId;

	/**
	 * pageIndex and pageSize are signed Integers, and this class fixes neither whether pages count
	 * from 0 or 1 nor any size limit.
	 */
	@TlvSignalField(tag = 3)
	private Integer pageIndex;

	@TlvSignalField(tag = 4)
	private Integer pageSize;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public String toString() {
		// Prints the four fields in tag order, with null for any never set.
		return "QueryRoomParkingHotsReq:{" + "fenberixId:" + fenberixId
				+ "|roomId:" + roomId
				+ "|pageIndex:" + pageIndex
				+ "|pageSize:" + pageSize + "}";
	}
}
