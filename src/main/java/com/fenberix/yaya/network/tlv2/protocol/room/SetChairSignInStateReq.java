/*
 * Builds the request that sets an anchor's sign-in state: an id, role, transaction id, state text,
 * video and mic states and a source under tags 1 to 7, all filled through setters. Module 0xa500
 * and code 0x303 sit in untagged public fields, and the matching SetChairSignInStateResp declares
 * code 0x304.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 设置主播签到(开播)状态请求
 */
@TlvVoMsg
public class SetChairSignInStateReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0xa500;
	/** 协议号 */
	public int msgCode = 0x303;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2)
	private Integer role;

	@TlvSignalField(tag = 3)
	private String transactionId;

	/**
	 * The state is a String while the video and mic states at tags 5 and 6 are Integers, so a
	 * caller must pass each in the form its field type requires.
	 */
	@TlvSignalField(tag = 4)
	private String state;

	@TlvSignalField(tag = 5)
	private Integer vedioState;

	@TlvSignalField(tag = 6)
	private Integer micState;

	@TlvSignalField(tag = 7)
	private Integer source;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setRole(Integer role) {
		this.role = role;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setVedioState(Integer vedioState) {
		this.vedioState = vedioState;
	}

	public void setMicState(Integer micState) {
		this.micState = micState;
	}

	public void setSource(Integer source) {
		this.source = source;
	}

	@Override
	public String toString() {
		return "SetChairSignInStateReq:{" + "fenberixId:" + fenberixId
				+ "|role:" + role
				+ "|transactionId:" + transactionId
				+ "|state:" + state
				+ "|vedioState:" + vedioState
				+ "|micState:" + micState
				+ "|source:" + source + "}";
	}
}
