/*
 * Request for user wealth that carries a user id and an operator id, both UINT32, plus appId and
 * ext strings. It is routed by moduleId 0x2400 and msgCode 0x23.
 */
package com.fenberix.network.protocol.packet.wealth;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryUserWealthReq extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * The operator id is also UINT32 in a Long, holding values up to 4294967295.
	 */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long operator;
	
	@TlvSignalField(tag = 3)
    private String appId;
	
	@TlvSignalField(tag = 4)
	private String ext;
	
	/**
	 * 0x2400 is 9216 and msgCode 0x23 is 35.
	 */
	public int moduleId = 0x2400;

	public int msgCode = 0x23;

	public void setAppId(String appId) {
        this.appId = appId;
    }

	public void setExt(String ext) {
		this.ext = ext;
	}

	@Override
	public String toString() {
		// Prints moduleId, msgCode, fenberixId and operator; appId and ext do not appear.
		return "QueryUserWealthReq [moduleId=" + moduleId + ", msgCode="
				+ msgCode + ", fenberixId=" + fenberixId + ", operator=" + operator
				+ "]";
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setOperator(Long operator) {
		this.operator = operator;
	}
	
}
