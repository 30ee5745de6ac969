/*
 * Single-field value holding an account type's name from tag 1, with no module or message code of
 * its own.
 */
package com.fenberix.yaya.network.tlv2.protocol.recharge;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 游戏充值账户类型
 */
@TlvVoMsg
public class QueryGameUserTypeInfo extends TlvSignal {

	@TlvSignalField(tag = 1)
	private String name;

	public String getName() {
		return name;
	}
}
