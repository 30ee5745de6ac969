/*
 * Reply to claiming the login gift. It holds the shared result and message tags 200 and 201, plus
 * an Integer state under tag 1. Its msgCode 0x626 is one above the request code 0x625 given in the
 * header.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 领取登录礼包应答(请求 RewardLoginPackageReq 0x625)
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x626)
public class RewardLoginPackageResp extends TlvSignal {

	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;

	/**
	 * This state is an Integer, while the state in QueryPhoneBindInfoResp is a String.
	 */
	@TlvSignalField(tag = 1)
	private Integer state;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public Integer getState() {
		return state;
	}
}
