/*
 * Reply to third-party login. The result and message sit at tags 200 and 201, then the user
 * profile in tags 1 to 9 and a token at tag 10. Here iconUrl is tag 5 and birthday is tag 6,
 * whereas ModifyUserInfoResp puts birthday at 5 and iconUrl at 7.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 第三方登录授权应答
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x706)
public class ThirdAuthResp extends TlvSignal {

	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2)
	private String nickName;

	@TlvSignalField(tag = 3)
	private Byte sex;

	@TlvSignalField(tag = 4)
	private String phone;

	@TlvSignalField(tag = 5)
	private String iconUrl;

	@TlvSignalField(tag = 6)
	private String birthday;

	@TlvSignalField(tag = 7)
	private String star;

	@TlvSignalField(tag = 8)
	private String signature;

	@TlvSignalField(tag = 9)
	private String hobby;

	/**
	 * token is tag 10, the only field in this reply that ModifyUserInfoResp does not carry.
	 */
	@TlvSignalField(tag = 10)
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

	public String getBirthday() {
		return birthday;
	}

	public String getStar() {
		return star;
	}

	public String getSignature() {
		return signature;
	}

	public String getHobby() {
		return hobby;
	}

	public String getToken() {
		return token;
	}

	@Override
	public String toString() {
		// Prints every field in the order result, msg, then tags 1 to 10, token included as it is.
		return "ThirdAuthResp:{" + "result:" + result
				+ "|msg:" + msg
				+ "|fenberixId:" + fenberixId
				+ "|nickName:" + nickName
				+ "|sex:" + sex
				+ "|phone:" + phone
				+ "|iconUrl:" + iconUrl
				+ "|birthday:" + birthday
				+ "|star:" + star
				+ "|signature:" + signature
				+ "|hobby:" + hobby
				+ "|token:" + token + "}";
	}
}
