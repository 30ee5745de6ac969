/*
 * Outgoing query for a user's free gifts, filled through setters with an app ID, a user ID and an
 * OS type at tags 1 to 3. Its codes are held in public fields.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.free;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询用户免费礼物请求(应答 QueryUserFreeGiftResp 0x79/0x10)
 */
@TlvVoMsg
public class QueryUserFreeGiftReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0xBD00;
	/** 协议号 */
	public int msgCode = 0x9;

	@TlvSignalField(tag = 1)
	private String appId;

	/**
	 * Unsigned 32-bit user ID in a Long, covering the full 0 to 4294967295 range that an int
	 * cannot hold.
	 */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 3)
	private String osType;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	@Override
	public String toString() {
		// Joins the three fields with |, and unset ones print as null.
		return "QueryUserFreeGiftReq:{" + "appId:" + appId
				+ "|fenberixId:" + fenberixId
				+ "|osType:" + osType + "}";
	}
}
