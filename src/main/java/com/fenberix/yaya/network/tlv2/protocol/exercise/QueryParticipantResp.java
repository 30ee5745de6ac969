/*
 * Maps module 0x6a, code 0x386 to the participant query response. It holds the status pair under
 * tags 200 and 201 and a participant list under tag 202. The class is read-only.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 查询参与者应答(请求 QueryParticipantReq 0x5000/0x385)
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x386)
public class QueryParticipantResp extends TlvSignal {

	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;

	/**
	 * getParticipantInfos returns this same list object, so a caller that changes it changes the
	 * response; it is null when the field was never filled.
	 */
	@TlvSignalField(tag = 202)
	private List<ParticipantInfo> participantInfos;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public List<ParticipantInfo> getParticipantInfos() {
		return participantInfos;
	}

	@Override
	public String toString() {
		return "QueryParticipantResp:{" + "result:" + result
				+ "|msg:" + msg
				+ "|participantInfos:" + participantInfos + "}";
	}
}
