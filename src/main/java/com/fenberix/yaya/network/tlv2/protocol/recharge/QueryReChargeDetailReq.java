/*
 * Request for the detail of one recharge order, identified by user id at tag 1 and transaction id
 * at tag 2, sent with module 20480 and message code 913.
 */
package com.fenberix.yaya.network.tlv2.protocol.recharge;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryReChargeDetailReq extends TlvSignal {
	public int moduleId = 20480;
	/**
	 * The single-detail response class is declared with code 914.
	 */
	public int msgCode = 913;
	
	/**
	 * UINT32 held in a Long to keep the full unsigned range.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	@TlvSignalField(tag = 2)
	private String transactionId;
	

	@Override
	public String toString() {
		return "QueryReChargeDetailReq:{fenberixId:" + fenberixId + "|transactionId:" + transactionId + "}";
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
