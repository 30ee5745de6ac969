/*
 * Request for user info keyed by one UINT32 id at tag 1, with its codes in public fields and no
 * setter.
 */
package com.fenberix.network.protocol.packet.access;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryUserInfoReq extends TlvSignal {

	public int moduleId = 8192;
	
	public int msgCode = 5;
	
	//yy帐号
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	/**
	 * Builds QueryUserInfoReq{fenberixId=...}, printing null when the id was never assigned.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("QueryUserInfoReq{");
		sb.append("fenberixId=").append(fenberixId);
		sb.append('}');
		return sb.toString();
	}
}
