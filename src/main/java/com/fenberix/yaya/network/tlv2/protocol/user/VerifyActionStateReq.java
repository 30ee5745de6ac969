/*
 * Asks for the state of an action for a user in an app, sending the user id, an action type string
 * and the app id. The header gives its reply as 106/1416 in decimal, which is 0x6a/0x588. 0x6a is
 * the module of the other replies here, and 0x588 is one above this request's 0x587.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 校验操作状态请求(应答 VerifyActionStateResp 106/1416)
 */
@TlvVoMsg
public class VerifyActionStateReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x587;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2)
	private String actionType;

	@TlvSignalField(tag = 3)
	private String appId;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	@Override
	public String toString() {
		// Prints the id, the action type and the app id, with null for unset ones.
		return "VerifyActionStateReq:{" + "fenberixId:" + fenberixId
				+ "|actionType:" + actionType
				+ "|appId:" + appId + "}";
	}
}
