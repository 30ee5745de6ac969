/*
 * Request with one UINT32 id at tag 1 that callers fill through setFenberixId, with the codes held
 * in public fields.
 */
package com.fenberix.network.protocol.packet.access;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * Same codes and tag as QueryUserInfoReq, with a setter for fenberixId added.
 */
@TlvVoMsg
public class QueryUserInfoReq1 extends TlvSignal {

	public int moduleId = 8192;
	
	public int msgCode = 5;
	
	//yy帐号
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	/**
	 * Accepts null, and toString then shows fenberixId=null.
	 */
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	
	@Override
	public String toString() {
		// The prefix matches QueryUserInfoReq's, so both classes print the same text for the same
		// id.
		final StringBuilder sb = new StringBuilder("QueryUserInfoReq{");
		sb.append("fenberixId=").append(fenberixId);
		sb.append('}');
		return sb.toString();
	}
}
