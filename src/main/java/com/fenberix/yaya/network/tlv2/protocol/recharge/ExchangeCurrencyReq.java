/*
 * Builds a currency exchange request: the user, the currency to give up, the one to receive and an
 * amount. Each is set by a setter on tags 1 to 4.
 */
package com.fenberix.yaya.network.tlv2.protocol.recharge;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 货币兑换请求(与 QueryUserCurrencyReq 0xd000/0x1 同属货币服务)
 */
@TlvVoMsg
public class ExchangeCurrencyReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0xd000;
	/** 协议号 */
	public int msgCode = 0x3;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/** 兑出货币类型 */
	@TlvSignalField(tag = 2)
	private String type;

	/** 兑入货币类型 */
	@TlvSignalField(tag = 3)
	private String toType;

	/**
	 * The amount is a signed Long with no unsigned setting, unlike fenberixId on tag 1.
	 */
	@TlvSignalField(tag = 4)
	private Long value;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setToType(String toType) {
		this.toType = toType;
	}

	public void setValue(Long value) {
		this.value = value;
	}
}
