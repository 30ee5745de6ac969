/*
 * Builds the online-user-count request: the caller fills the two tagged fields through setters.
 * The public module and code fields carry no tag annotation and default to 0x5000 and 0x557.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询在线人数请求(应答 GetOnlineUserCountResp 0x6a/0x558)
 */
@TlvVoMsg
public class GetOnlineUserCountReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x557;

	/**
	 * Long rather than int so that unsigned 32-bit values above 2147483647 can be held.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2)
	private String appId;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	@Override
	public String toString() {
		return "GetOnlineUserCountReq:{" + "fenberixId:" + fenberixId
				+ "|appId:" + appId + "}";
	}
}
