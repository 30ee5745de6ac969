/*
 * Request with message code 0x02003010 in module 1, one below AddWheatTimeResp's 0x02003011; it
 * carries only an account id, filled through setAccountId before the message is encoded.
 */
package com.fenberix.network.protocol.packet.chatroom.mic;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 1, msgCode = 0x02003010)
public class AddWheatTimeReq extends TlvSignal {

	/** 账号Id */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long accountId;

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	@Override
	public String toString() {
		return "AddWheatTimeReq [accountId=" + accountId + "]";
	}
}
