/*
 * Request with message code 0x02003005 that sets a control flag for an account: the account id
 * goes under tag 1 and a one-byte control value under tag 2.
 */
package com.fenberix.network.protocol.packet.chatroom.mic;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 1, msgCode = 0x02003005)
public class ControlWheatReq extends TlvSignal {

	/** 账号Id */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long accountId;
	
	/**
	 * No unsigned attribute is given for this Byte, unlike the Long at tag 1.
	 */
	@TlvSignalField(tag = 2)
	private Byte control;
	
	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public void setControl(Byte control) {
		this.control = control;
	}

	@Override
	public String toString() {
		return "ControlWheatReq [accountId=" + accountId + ", control=" + control+ "]";
	}

}
