/*
 * Response with message code 0x02003006 to the 0x02003005 request, holding result (tag 208) and
 * message (tag 209) and echoing the account id (tag 1) and control byte (tag 2).
 */
package com.fenberix.network.protocol.packet.chatroom.mic;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 1, msgCode = 0x02003006)
public class ControlWheatResp extends TlvSignal {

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
	 * Same tag and type as the request's control field.
	 */
	@TlvSignalField(tag = 2)
	private Byte control;

	@Override
	public String toString() {
		return "ControlWheatResp [result=" + result + ", msg=" + msg + ", accountId=" + accountId+ ", control=" + control +"]";
	}

}
