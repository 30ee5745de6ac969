/*
 * Response with message code 0x02003008 to the 0x02003007 request; alongside result (tag 208) and
 * message (tag 209) it echoes the account id and disable byte on the request's tags 1 and 2.
 */
package com.fenberix.network.protocol.packet.chatroom.mic;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 1, msgCode = 0x02003008)
public class DisableWheatResp extends TlvSignal {

	/** 结果 TLV:208 */
	@TlvSignalField(tag = 208, unsigned = Unsigned.UINT32)
	private Long result = 0L;

	/** 消息 TLV:209 */
	@TlvSignalField(tag = 209)
	private String msg;
	
	/** 账号Id */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long accountId;
	
	/**
	 * Matches the request's tag 2 Byte field.
	 */
	@TlvSignalField(tag = 2)
	private Byte disable;
	
	@Override
	public String toString() {
		return "DisableWheatResp [result=" + result + ", msg=" + msg + ", accountId=" + accountId+ ", disable=" + disable +"]";
	}

}
