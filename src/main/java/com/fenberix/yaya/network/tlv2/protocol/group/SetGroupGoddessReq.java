/*
 * Request sent from one user to another about a group, with the sender in tag 1, the receiver in
 * tag 2, an auth string in tag 3 and the group id in tag 4. All three ids use 32-bit unsigned
 * encoding.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 设置女神群
 */
@TlvVoMsg
public class SetGroupGoddessReq extends TlvSignal {

	/**
	 * Tag 2 (toFenberixId) is the receiving user, and tag 1 (fenberixId) is the user who sends the
	 * request.
	 */
	public int moduleId = 0xa400;
	/**
	 * Uses the same module code 0xa400 as the other group requests.
	 */
	public int msgCode = 0x0107;
	/** 发起者yunvaId */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	/** 接受者yunvaId */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long toFenberixId;
	/** 认证信息 */
	@TlvSignalField(tag = 3)
	private String auth;
	/** 群id */
	@TlvSignalField(tag = 4, unsigned = Unsigned.UINT32)
	private Long groupId;
	
	@Override
	public String toString() {
		// Lists the fields in tag order, with groupId last.
		return "CreateGroupReq:{fenberixId:" + fenberixId + "|toFenberixId:" + toFenberixId + "|auth:" + auth + "|groupId:" + groupId + "}";
	}
	
	public Long getGroupId() {
		return groupId;
	}
	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}
	public Long getFenberixId() {
		return fenberixId;
	}
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	public Long getToFenberixId() {
		return toFenberixId;
	}
	public void setToFenberixId(Long toFenberixId) {
		this.toFenberixId = toFenberixId;
	}
	/**
	 * The auth string is returned as given, with no check on its content or on null.
	 */
	public String getAuth() {
		return auth;
	}
	public void setAuth(String auth) {
		this.auth = auth;
	}
	
}
