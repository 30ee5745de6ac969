/*
 * Request for the charge types available to one user, identified only by a UINT32 user id at tag
 * 1. It is sent with module 20480 and message code 899, and the matching response class carries
 * code 900.
 */
package com.fenberix.yaya.network.tlv2.protocol.recharge;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryUserChargeTypesReq extends TlvSignal {
	public int moduleId = 20480;
	public int msgCode = 899;
	
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32 )
	private Long fenberixId;
	
	@Override
	public String toString() {
		return "QueryUserChargeTypesReq:{fenberixId:" + fenberixId + "}";
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	
}
