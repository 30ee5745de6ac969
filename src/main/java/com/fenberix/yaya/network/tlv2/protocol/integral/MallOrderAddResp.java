/*
 * Reply to a points-mall order, holding a result code under tag 200 and a message under tag 201,
 * both read through getters only. Its target is declared by the @TlvMsg annotation rather than by
 * fields.
 */
package com.fenberix.yaya.network.tlv2.protocol.integral;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 积分商城下单应答
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x504)
public class MallOrderAddResp extends TlvSignal {

	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}
}
