/*
 * Reply to guest registration. The result code and message sit at tags 200 and 201, then the
 * assigned numeric id (unsigned 32-bit, held in a Long) and a password string. All four are read
 * through getters.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 游客注册应答
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x748)
public class RegisterResp extends TlvSignal {

	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2)
	private String password;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public String getPassword() {
		return password;
	}
}
