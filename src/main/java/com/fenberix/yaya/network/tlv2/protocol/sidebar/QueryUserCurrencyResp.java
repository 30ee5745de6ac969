/*
 * Response message with a status, a text message and a list of UserBalance entries. Each entry
 * pairs a currency type with an amount. The annotation binds the message to module 0x6d and code
 * 0x2.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 查询用户货币余额应答(请求 QueryUserCurrencyReq 0xd000/0x1)
 */
@TlvMsg(moduleId = 0x6d, msgCode = 0x2)
public class QueryUserCurrencyResp extends TlvSignal {

	/**
	 * The status is UINT32 at tag 1 and is held in a Long.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 2)
	private String msg;

	/**
	 * getBalances returns this list itself, not a copy, so a caller that edits it changes this
	 * response.
	 */
	@TlvSignalField(tag = 3)
	private List<UserBalance> balances;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public List<UserBalance> getBalances() {
		return balances;
	}

	@Override
	public String toString() {
		return "QueryUserCurrencyResp:{" + "result:" + result
				+ "|msg:" + msg
				+ "|balances:" + balances + "}";
	}
}
