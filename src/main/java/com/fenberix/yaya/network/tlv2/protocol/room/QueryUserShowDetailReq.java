/*
 * Builds the request for an anchor's show detail: app id, an id, chair and room ids and a show
 * type under tags 1 to 5. Module 0xa500 and code 0x301 default in untagged public fields, and the
 * matching QueryUserShowDetailResp declares code 0x302.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询主播直播详情请求
 */
@TlvVoMsg
public class QueryUserShowDetailReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0xa500;
	/** 协议号 */
	public int msgCode = 0x301;

	@TlvSignalField(tag = 1)
	private String appId;

	/**
	 * Tags 2 to 4 are UINT32 values, so they are Longs that can hold values beyond 2147483647.
	 */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
	private Long chairId;

	@TlvSignalField(tag = 4, unsigned = Unsigned.UINT32)
	private Long roomId;

	@TlvSignalField(tag = 5)
	private Integer showType;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setChairId(Long chairId) {
		this.chairId = chairId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public void setShowType(Integer showType) {
		this.showType = showType;
	}

	@Override
	public String toString() {
		return "QueryUserShowDetailReq:{" + "appId:" + appId
				+ "|fenberixId:" + fenberixId
				+ "|chairId:" + chairId
				+ "|roomId:" + roomId
				+ "|showType:" + showType + "}";
	}
}
