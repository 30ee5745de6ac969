/*
 * Response with a result at tag 200, a message at tag 201 and a picture URL at tag 1. Getters
 * return result and picUrl, while msg appears only in toString.
 */
package com.fenberix.network.protocol.packet.access;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId =  114, msgCode = 6)
public class GetVedioPicResp  extends TlvSignal{

	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;
	
	@TlvSignalField(tag = 1)
	private  String picUrl;

	
	
/**
 * Returns the boxed Long as stored, so it is null if the field was never filled.
 */
public Long getResult() {
		return result;
	}


	public String getPicUrl() {
		return picUrl;
	}


	@Override
	public String toString() {
		return "GetVedioPicResp [result=" + result + ", msg=" + msg
				+ ", picUrl=" + picUrl + "]";
	}
	
}
