/*
 * Response with code 0x02003015, paired with the 0x02003014 request: result under tag 208, message
 * text under tag 209 and the account id echoed under tag 1.
 */
package com.fenberix.network.protocol.packet.chatroom.mic;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 1, msgCode = 0x02003015)
public class ClearWheatResp extends TlvSignal {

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
		// String concatenation prints an unset msg as "null".
		return "ClearWheatResp [result=" + result + ", msg=" + msg + ", accountId=" + accountId+ "]";
	}

}
