/*
 * Response with message code 0x02003011, one above the matching request; it holds the outcome
 * under tags 208 and 209 and echoes the account id under tag 1.
 */
package com.fenberix.network.protocol.packet.chatroom.mic;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 1, msgCode = 0x02003011)
public class AddWheatTimeResp extends TlvSignal {

	/** 结果 TLV:208 */
	@TlvSignalField(tag = 208, unsigned = Unsigned.UINT32)
	private Long result = 0L;

	/** 消息 TLV:209 */
	@TlvSignalField(tag = 209)
	private String msg;
	
	/** 账号Id */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long accountId;

	@Override
	public String toString() {
		// Prints result as 0 when nothing else was assigned, since the field starts at 0L.
		return "AddWheatTimeResp [result=" + result + ", msg=" + msg + ", accountId=" + accountId+ "]";
	}

}
