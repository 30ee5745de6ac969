/*
 * Holds the server's reply to a profile change. A result code and a message sit at tags 200 and
 * 201, followed by the user's full profile in tags 1 to 9. Only result and msg have setters, and
 * the profile fields are read through getters. Its msgCode 0x722 is one above the 0x721 of
 * ModifyUserInfoReq.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 修改用户资料应答
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x722)
public class ModifyUserInfoResp extends TlvSignal {

	/**
	 * The result is UINT32 on the wire, so it is kept in a Long to cover 0 to 4294967295.
	 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;

	/**
	 * The profile tags restart at 1 after the result tags 200 and 201. Here birthday is tag 5 and
	 * iconUrl is tag 7; in ThirdAuthResp the numbering differs, so tags cannot be copied between
	 * the two classes.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2)
	private String nickName;

	/**
	 * sex is a boxed Byte. Like every other field here, it stays null until something assigns it.
	 */
	@TlvSignalField(tag = 3)
	private Byte sex;

	@TlvSignalField(tag = 4)
	private String phone;

	@TlvSignalField(tag = 5)
	private String birthday;

	@TlvSignalField(tag = 6)
	private String star;

	@TlvSignalField(tag = 7)
	private String iconUrl;

	@TlvSignalField(tag = 8)
	private String signature;

	@TlvSignalField(tag = 9)
	private String hobby;

	public Long getResult() {
		return result;
	}

	public void setResult(Long result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public String getNickName() {
		return nickName;
	}

	public Byte getSex() {
		return sex;
	}

	public String getPhone() {
		return phone;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getStar() {
		return star;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getSignature() {
		return signature;
	}

	public String getHobby() {
		return hobby;
	}
}
