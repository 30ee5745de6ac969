/*
 * Request message to bind a phone number. It carries an id, the phone number, an area, an app id
 * and a type at tags 1 to 5, with module and code in the public fields 0x5000 and 0x715. Setters
 * fill it and toString prints every field.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 绑定手机请求
 */
@TlvVoMsg
public class BindingPhoneReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x715;

	/**
	 * The id is UINT32 held in a Long.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * phoneNumber and area are separate String tags; nothing here checks them or joins them
	 * together.
	 */
	@TlvSignalField(tag = 2)
	private String phoneNumber;

	@TlvSignalField(tag = 3)
	private String area;

	@TlvSignalField(tag = 4)
	private String appId;

	/**
	 * type is a free String at tag 5, stored without validation.
	 */
	@TlvSignalField(tag = 5)
	private String type;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Prints each field as stored, separated by '|'.
	 */
	@Override
	public String toString() {
		return "BindingPhoneReq:{" + "fenberixId:" + fenberixId
				+ "|phoneNumber:" + phoneNumber
				+ "|area:" + area
				+ "|appId:" + appId
				+ "|type:" + type + "}";
	}
}
