/*
 * Value object for a user's delivery contact, holding name, phone and address under tags 1 to 3,
 * with getters only and no setters.
 */
package com.fenberix.yaya.network.tlv2.protocol.integral;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 用户收货信息
 */
@TlvVoMsg
public class QueryUserDelivery extends TlvSignal {

	@TlvSignalField(tag = 1)
	private String name;

	@TlvSignalField(tag = 2)
	private String tel;

	@TlvSignalField(tag = 3)
	private String address;

	public String getName() {
		return name;
	}

	public String getTel() {
		return tel;
	}

	public String getAddress() {
		return address;
	}
}
