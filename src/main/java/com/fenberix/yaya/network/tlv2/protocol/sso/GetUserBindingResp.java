/*
 * Response message bound to module 0x68 and code 0x104. It carries a status and message at tags
 * 200 and 201, a reqType Integer at tag 1 and a String t at tag 2.
 */
package com.fenberix.yaya.network.tlv2.protocol.sso;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 绑定第三方帐号应答
 */
@TlvMsg(moduleId = 0x68, msgCode = 0x104)
public class GetUserBindingResp extends TlvSignal {

	/**
	 * The status is UINT32 held in a Long.
	 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;

	/**
	 * reqType is a boxed Integer, so getReqType returns null when the field holds no value.
	 */
	@TlvSignalField(tag = 1)
	private Integer reqType;

	@TlvSignalField(tag = 2)
	private String t;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public Integer getReqType() {
		return reqType;
	}

	public String getT() {
		return t;
	}
}
