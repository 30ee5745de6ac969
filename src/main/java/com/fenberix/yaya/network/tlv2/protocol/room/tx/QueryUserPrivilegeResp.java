/*
 * Reply to a privilege query, read through getters. It holds a result code, a message, an Integer
 * privilege ID and a Long expiry time.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.tx;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询用户特权应答
 */
@TlvMsg(moduleId = 0x65, msgCode = 0x102)
public class QueryUserPrivilegeResp extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 2)
	private String msg;

	@TlvSignalField(tag = 3)
	private Integer privilegeId;

	/**
	 * expireTime is a signed Long without the UINT32 marker, unlike result at tag 1, and this
	 * class does not fix its unit.
	 */
	@TlvSignalField(tag = 4)
	private Long expireTime;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public Integer getPrivilegeId() {
		return privilegeId;
	}

	public Long getExpireTime() {
		return expireTime;
	}

	@Override
	public String toString() {
		// Prints the four fields in tag order, and an absent one shows as null.
		return "QueryUserPrivilegeResp:{" + "result:" + result
				+ "|msg:" + msg
				+ "|privilegeId:" + privilegeId
				+ "|expireTime:" + expireTime + "}";
	}
}
