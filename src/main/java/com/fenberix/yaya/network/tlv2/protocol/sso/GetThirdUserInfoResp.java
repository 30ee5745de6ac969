/*
 * Response message bound to module 0x68 and code 0x102. It holds a status and message at tags 200
 * and 201, plus an account id, a String t, a password and a third-party user name at tags 1 to 4,
 * all read through getters.
 */
package com.fenberix.yaya.network.tlv2.protocol.sso;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 第三方帐号信息应答
 */
@TlvMsg(moduleId = 0x68, msgCode = 0x102)
public class GetThirdUserInfoResp extends TlvSignal {

	/**
	 * The status is UINT32 held in a Long.
	 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;

	/**
	 * The account id is also UINT32 in a Long, so unsigned ids above 2147483647 fit.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2)
	private String t;

	@TlvSignalField(tag = 3)
	private String password;

	@TlvSignalField(tag = 4)
	private String thirdUserName;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public String getT() {
		return t;
	}

	/**
	 * Returns the stored password string unchanged.
	 */
	public String getPassword() {
		return password;
	}

	public String getThirdUserName() {
		return thirdUserName;
	}
}
