/*
 * Maps module 0x6a, code 0x278 to the vote sign-up response. It holds the tag 200 result code, the
 * tag 201 message and the sign-up count under tag 202. The class has getters but no setters.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 报名投票活动应答(请求 JoinVoteReq 0x5000/0x277)
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x278)
public class JoinVoteResp extends TlvSignal {

	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;

	/** 已报名人数 */
	@TlvSignalField(tag = 202)
	private Integer joinQuantity;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public Integer getJoinQuantity() {
		return joinQuantity;
	}

	@Override
	public String toString() {
		// Prints each field as it stands, so a field that was never filled shows as null.
		return "JoinVoteResp:{" + "result:" + result
				+ "|msg:" + msg
				+ "|joinQuantity:" + joinQuantity + "}";
	}
}
