/*
 * Logout request that carries only the user id, as unsigned 32-bit under tag 1. Its reply
 * UserLogoutResp uses 0x714, one above 0x713, and has no fields.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 登出请求
 */
@TlvVoMsg
public class UserLogoutReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x713;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
}
