/*
 * Request with message code 0x02003007 carrying an account id under tag 1 and a one-byte disable
 * value under tag 2, both filled through setters before encoding.
 */
package com.fenberix.network.protocol.packet.chatroom.mic;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 1, msgCode = 0x02003007)
public class DisableWheatReq extends TlvSignal {

	/** 账号Id */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long accountId;
	
	/**
	 * Boxed Byte, so it stays null until setDisable is called.
	 */
	@TlvSignalField(tag = 2)
	private Byte disable;
	
	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public void setDisable(Byte disable) {
		this.disable = disable;
	}

	@Override
	public String toString() {
		return "DisableWheatReq [accountId=" + accountId + ", disable=" + disable+ "]";
	}

}
