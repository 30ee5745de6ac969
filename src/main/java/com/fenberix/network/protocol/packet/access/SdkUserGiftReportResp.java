/*
 * Response to a gift report with a UINT32 result at tag 200, a message at tag 201 and a
 * transaction id at tag 1. The request carries a field of the same name at tag 22.
 */
package com.fenberix.network.protocol.packet.access;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 103, msgCode = 8)
public class SdkUserGiftReportResp extends  TlvSignal {
	
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;
		
	@TlvSignalField(tag = 1)
	private String transactionId;
	

	
	/**
	 * No getters are declared, so the three values appear only in this text.
	 */
	@Override
	public String toString() {
		return "SdkUserGiftReportResp [result=" + result + ", msg=" + msg
				+ ", transactionId=" + transactionId + "]";
	}

}
