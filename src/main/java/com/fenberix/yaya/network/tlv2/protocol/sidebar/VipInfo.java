/*
 * Value object holding two strings, a URL and an expiry date, mapped to tags 1 and 2 and printed
 * by toString.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * VIP 信息
 */
@TlvVoMsg
public class VipInfo extends TlvSignal {

	@TlvSignalField(tag = 1)
	private String vipUrl;

	/**
	 * The expiry date is kept as a raw String; nothing here parses or checks its format.
	 */
	@TlvSignalField(tag = 2)
	private String expireDate;

	public String getVipUrl() {
		return vipUrl;
	}

	public String getExpireDate() {
		return expireDate;
	}

	@Override
	public String toString() {
		return "VipInfo:{" + "vipUrl:" + vipUrl
				+ "|expireDate:" + expireDate + "}";
	}
}
