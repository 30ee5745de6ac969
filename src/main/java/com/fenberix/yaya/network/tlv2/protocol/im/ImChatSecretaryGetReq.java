/*
 * Carries a module 4 request holding one UINT32 value, appID, as a Long that stays null until set;
 * ImChatSecretaryGetResp uses the next msgCode.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 4, msgCode = 83886600)
public class ImChatSecretaryGetReq extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long appID;

	public Long getAppID() {
		return appID;
	}

	public void setAppID(Long appID) {
		this.appID = appID;
	}

	@Override
	public String toString() {
		return "ImChatSecretaryGetReq [appID=" + appID + "]";
	}
	
}
