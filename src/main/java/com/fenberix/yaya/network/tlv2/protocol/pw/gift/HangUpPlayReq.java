/*
 * Request to hang up a play-partner call, sent as a TLV value object that carries a user id, a
 * customer service id, a type string and a transaction id under tags 1 to 4. Unlike the response
 * classes, it keeps its module and message codes in public int fields rather than in a @TlvMsg
 * annotation.
 */
package com.fenberix.yaya.network.tlv2.protocol.pw.gift;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
@SuppressWarnings(value = "all")
//挂断语伴的请求
public class HangUpPlayReq extends TlvSignal {
	
	/**
	 * These are instance fields with initial values, not shared constants, so changing them on one
	 * object affects only that object.
	 */
	public int moduleId = 0xa500;
	public int msgCode = 0x17;
	
	/**
	 * Both ids are UINT32 held in Long, so the full unsigned 32-bit range fits.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long customerServiceId;
	
	@TlvSignalField(tag = 3)
	private String type;
	
	@TlvSignalField(tag = 4)
	private String transactionId;
	
	

	@Override
	public String toString() {
		return "HangUpPlayReq:{fenberixId:" + fenberixId + "|customerServiceId:"
				+ customerServiceId + "|type:" + type + "|transactionId:"
				+ transactionId + "}";
	}
	
	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Long getCustomerServiceId() {
		return customerServiceId;
	}

	public void setCustomerServiceId(Long customerServiceId) {
		this.customerServiceId = customerServiceId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	
}
