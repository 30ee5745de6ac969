/*
 * Outgoing query for a user's privilege, carrying an app ID and two unsigned 32-bit IDs,
 * fenberixId and operator. Its codes sit in public fields, and msgCode 0x101 is one below
 * QueryUserPrivilegeResp's 0x102.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.tx;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询用户特权请求
 */
@TlvVoMsg
public class QueryUserPrivilegeReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x2400;
	/** 协议号 */
	public int msgCode = 0x101;

	@TlvSignalField(tag = 1)
	private String appId;

	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * A second unsigned 32-bit ID, separate from fenberixId at tag 2.
	 */
	@TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
	private Long operator;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setOperator(Long operator) {
		this.operator = operator;
	}

	@Override
	public String toString() {
		// Prints the three fields joined by |, with null for any not set.
		return "QueryUserPrivilegeReq:{" + "appId:" + appId
				+ "|fenberixId:" + fenberixId
				+ "|operator:" + operator + "}";
	}
}
