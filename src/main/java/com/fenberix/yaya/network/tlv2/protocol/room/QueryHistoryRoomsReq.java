/*
 * Builds the history-rooms request: an id, a list of room ids, an app id and a channel id under
 * tags 1 to 4, filled through setters. Module 0xa500 and code 0x239 sit in untagged public fields,
 * and toString prints the list through its own toString.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 查询历史房间请求(应答 QueryHistoryRoomsResp 0x76/0x240)
 */
@TlvVoMsg
public class QueryHistoryRoomsReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0xa500;
	/** 协议号 */
	public int msgCode = 0x239;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * The list holds Long elements, matching the UINT32 mark given to the scalar id in tag 1.
	 */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private List<Long> roomIds;

	@TlvSignalField(tag = 3)
	private String appId;

	@TlvSignalField(tag = 4)
	private String channelId;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	/**
	 * Stores the caller's list reference itself rather than a copy, so later changes the caller
	 * makes to that list show up in this request.
	 */
	public void setRoomIds(List<Long> roomIds) {
		this.roomIds = roomIds;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	@Override
	public String toString() {
		return "QueryHistoryRoomsReq:{" + "fenberixId:" + fenberixId
				+ "|roomIds:" + roomIds
				+ "|appId:" + appId
				+ "|channelId:" + channelId + "}";
	}
}
