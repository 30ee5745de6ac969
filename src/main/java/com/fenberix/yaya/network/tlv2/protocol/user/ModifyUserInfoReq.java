/*
 * Carries a request to change a user's birthday, star and hobby for the numeric user id in tag 1.
 * The caller fills it through the setters, and each @TlvSignalField field is marked with its tag
 * for TLV encoding. toString gives a one-line form for logs.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 修改用户资料请求
 */
@TlvVoMsg
public class ModifyUserInfoReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x721;

	/**
	 * Tag 1 is marked UINT32, so the id is held in a Long; a Long can hold the whole unsigned
	 * 32-bit range, 0 to 4294967295, and an int cannot.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * When StringTransformer encodes this field, tag 2 becomes the first byte of the frame. A null
	 * birthday gives no frame at all, while "" gives a frame whose length is 0.
	 */
	@TlvSignalField(tag = 2)
	private String birthday;

	@TlvSignalField(tag = 3)
	private String star;

	@TlvSignalField(tag = 4)
	private String hobby;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setStar(String star) {
		this.star = star;
	}

	public void setHobby(String hobby) {
		this.hobby = hobby;
	}

	@Override
	public String toString() {
		// Fields that were never set print as "null". For example, id 7 with only the hobby set
		// prints "ModifyUserInfoReq:{fenberixId:7|birthday:null|star:null|hobby:x}".
		return "ModifyUserInfoReq:{" + "fenberixId:" + fenberixId
				+ "|birthday:" + birthday
				+ "|star:" + star
				+ "|hobby:" + hobby + "}";
	}
}
