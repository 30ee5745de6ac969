/*
 * Maps module 0x74, code 0x8 to the group sign-in response. It holds the result code under tag
 * 200, the message under tag 201 and the day's sign-in count under tag 1. The class is read-only
 * through getters.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 群签到应答(请求 GroupSignInReq 0xa400/0x7)
 */
@TlvMsg(moduleId = 0x74, msgCode = 0x8)
public class GroupSignInResp extends TlvSignal {

	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;

	/** 今日签到人数 */
	@TlvSignalField(tag = 1)
	private Integer signinCount;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public Integer getSigninCount() {
		return signinCount;
	}

	@Override
	public String toString() {
		// Prints null for any field that was never filled.
		return "GroupSignInResp:{" + "result:" + result
				+ "|msg:" + msg
				+ "|signinCount:" + signinCount + "}";
	}
}
