/*
 * Holds only the exchange result. It is read from tag 1 as an unsigned 32-bit value in a Long, not
 * from tag 200 as the other replies here use.
 */
package com.fenberix.yaya.network.tlv2.protocol.recharge;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 货币兑换应答
 */
@TlvMsg(moduleId = 0x6d, msgCode = 0x4)
public class ExchangeCurrencyResp extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;

	public Long getResult() {
		return result;
	}
}
