/*
 * Login response bound to module 0x6a and code 0x746. It holds a status and message at tags 200
 * and 201, and the account id, nickname, sex, phone, icon URL and token at tags 1 to 6, each read
 * through a getter.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 登录授权应答
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x746)
public class AuthResp extends TlvSignal {

	/**
	 * The status is UINT32 held in a Long.
	 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;

	/**
	 * The account id is UINT32 in a Long, the same marking AuthReq uses for its id.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2)
	private String nickName;

	/**
	 * sex is a boxed Byte, so it holds values from -128 to 127 and stays null when absent. This
	 * class gives no meaning to particular values.
	 */
	@TlvSignalField(tag = 3)
	private Byte sex;

	@TlvSignalField(tag = 4)
	private String phone;

	@TlvSignalField(tag = 5)
	private String iconUrl;

	/**
	 * The token is a plain String returned unchanged by getToken.
	 */
	@TlvSignalField(tag = 6)
	private String token;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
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

	public String getIconUrl() {
		return iconUrl;
	}

	public String getToken() {
		return token;
	}

	/**
	 * Prints all eight fields in declaration order, with null fields shown as null.
	 */
	@Override
	public String toString() {
		return "AuthResp:{" + "result:" + result
				+ "|msg:" + msg
				+ "|fenberixId:" + fenberixId
				+ "|nickName:" + nickName
				+ "|sex:" + sex
				+ "|phone:" + phone
				+ "|iconUrl:" + iconUrl
				+ "|token:" + token + "}";
	}
}
