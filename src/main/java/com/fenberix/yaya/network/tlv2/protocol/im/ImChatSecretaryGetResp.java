/*
 * Carries the module 4 reply whose msgCode follows ImChatSecretaryGetReq's, repeating appID under
 * tag 1 and adding a list of Long values, account, under tag 2.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId = 4, msgCode = 83886601)
public class ImChatSecretaryGetResp extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long appID;
	
	/**
	 * Unlike appID, this field sets no unsigned type in its annotation.
	 */
	@TlvSignalField(tag = 2)
	private List<Long> account;
	
	public List<Long> getAccount() {
		return account;
	}

	public void setAccount(List<Long> account) {
		this.account = account;
	}

	public Long getAppID() {
		return appID;
	}

	public void setAppID(Long appID) {
		this.appID = appID;
	}

	@Override
	public String toString() {
		return "ImChatSecretaryGetResp [appID=" + appID + ", account=" + account + "]";
	}

	
}
