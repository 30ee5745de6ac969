/*
 * Asks for the binding information of a phone number, sent together with its area. Both are
 * strings, under tags 1 and 2.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 查询手机绑定信息请求
 */
@TlvVoMsg
public class QueryPhoneBindInfoReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x723;

	@TlvSignalField(tag = 1)
	private String phone;

	@TlvSignalField(tag = 2)
	private String area;

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setArea(String area) {
		this.area = area;
	}

	@Override
	public String toString() {
		// For example, phone "123" with no area prints
		// "QueryPhoneBindInfoReq:{phone:123|area:null}".
		return "QueryPhoneBindInfoReq:{" + "phone:" + phone
				+ "|area:" + area + "}";
	}
}
