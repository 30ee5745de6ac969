/*
 * Request message that carries an account id and a new password at tags 1 and 2. Module and code
 * are in the public fields 0x5000 and 0x711, and two setters fill it.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 修改密码请求
 */
@TlvVoMsg
public class ModifyPwdReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x711;

	/**
	 * The id is UINT32 held in a Long.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * The password is stored exactly as passed to setNewPassword; this class neither checks its
	 * length nor encodes it.
	 */
	@TlvSignalField(tag = 2)
	private String newPassword;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}
}
