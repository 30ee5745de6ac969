/*
 * Carries the module 4 reply whose msgCode is one above ImChatSetUserInfoReq's, holding a UINT32
 * userid as a Long and a unique string under tag 160, as in the request.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 4, msgCode = 83886343)
public class ImChatSetUserInfoResp extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long userid;

	@TlvSignalField(tag = 160)
	private String unique;

	public String getUnique() {
		return unique;
	}

	public void setUnique(String unique) {
		this.unique = unique;
	}

	public Long getUserid() {
		return userid;
	}

	public void setUserid(Long userid) {
		this.userid = userid;
	}

	public String toString() {
		return "ImChatSetUserInfoResp [userid=" + this.userid + ", unique=" + this.unique + "]";
	}

}
