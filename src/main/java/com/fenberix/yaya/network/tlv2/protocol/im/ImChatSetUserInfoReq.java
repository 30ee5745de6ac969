/*
 * Carries a module 4 request that nests one UserInfo under tag 1 and a unique string under tag
 * 160, the same tag ImChatSetUserInfoResp uses for its unique field.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;

@TlvMsg(moduleId = 4, msgCode = 83886342)
public class ImChatSetUserInfoReq extends TlvSignal {

	@TlvSignalField(tag = 1)
	private UserInfo userinfo;

	@TlvSignalField(tag = 160)
	private String unique;

	public String getUnique() {
		return unique;
	}

	public void setUnique(String unique) {
		this.unique = unique;
	}

	public UserInfo getUserinfo() {
		return userinfo;
	}

	public void setUserinfo(UserInfo userinfo) {
		this.userinfo = userinfo;
	}

	/**
	 * Concatenation prints null for either field when unset, otherwise it calls UserInfo.toString.
	 */
	public String toString() {
		return "ImChatSetUserInfoReq [userinfo=" + this.userinfo + ", unique=" + this.unique + "]";
	}

}
