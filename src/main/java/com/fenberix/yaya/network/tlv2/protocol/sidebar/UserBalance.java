/*
 * Value object used as the element of QueryUserCurrencyResp's list. Each instance pairs a currency
 * type with its balance at tags 1 and 2.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 用户某种货币的余额
 */
@TlvVoMsg
public class UserBalance extends TlvSignal {

	/** 货币类型 */
	@TlvSignalField(tag = 1)
	private String type;

	/**
	 * The balance has no UINT32 marker, unlike the ids and status fields.
	 */
	@TlvSignalField(tag = 2)
	private Long balance;

	public String getType() {
		return type;
	}

	public Long getBalance() {
		return balance;
	}
}
