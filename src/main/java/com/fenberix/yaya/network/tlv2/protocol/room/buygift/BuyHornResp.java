/*
 * Holds the horn purchase reply under module 0x67 and code 0x32, with only a UINT32 result code in
 * tag 1 that callers read through getResult.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.buygift;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 购买喇叭应答
 */
@TlvMsg(moduleId = 0x67, msgCode = 0x32)
public class BuyHornResp extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;

	public Long getResult() {
		return result;
	}
}
