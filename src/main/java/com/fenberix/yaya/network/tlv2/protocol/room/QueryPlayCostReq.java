/*
 * Builds the request routed by moduleId 42240 and msgCode 265, which sends a fenberixId and a
 * transactionId String. QueryPlayCostResp declares code 272.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryPlayCostReq extends TlvSignal{
	@TlvSignalField(tag = 1,unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	/**
	 * transactionId is sent as given, with no null or format check in this class.
	 */
	@TlvSignalField(tag = 2)
	private String transactionId;

	public int moduleId = 42240;
	public int msgCode = 265;

	@Override
	public String toString() {
		return "QueryPlayCostReq:{fenberixId:" + fenberixId +"|transactionId:"+transactionId+"}";
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
}
