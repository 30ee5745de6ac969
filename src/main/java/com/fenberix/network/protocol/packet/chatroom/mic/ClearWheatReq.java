/*
 * Request with message code 0x02003014 in module 1, one below ClearWheatResp; its single field,
 * the account id, is an unsigned 32-bit value kept in a Long so numbers above 2147483647 still
 * fit.
 */
package com.fenberix.network.protocol.packet.chatroom.mic;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 1, msgCode = 0x02003014)
public class ClearWheatReq extends TlvSignal {

	/** 账号Id */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long accountId;

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	@Override
	public String toString() {
		return "ClearWheatReq [accountId=" + accountId + "]";
	}
}
