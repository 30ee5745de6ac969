/*
 * Reply to a gift-income withdrawal, read through getters. It holds an unsigned 32-bit result
 * code, a message, an Integer type and an Integer income.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.phonelive;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 礼物收益提取应答(请求 DrawGiftIncomeReq 0xa500/0x217)
 */
@TlvMsg(moduleId = 0x76, msgCode = 0x218)
public class DrawGiftIncomeResp extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 2)
	private String msg;

	@TlvSignalField(tag = 3)
	private Integer type;

	/**
	 * income is a signed Integer, so it tops out at 2147483647, unlike the unsigned result at tag
	 * 1.
	 */
	@TlvSignalField(tag = 4)
	private Integer income;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public Integer getType() {
		return type;
	}

	public Integer getIncome() {
		return income;
	}

	@Override
	public String toString() {
		// Prints the four fields in tag order, with null for any absent one.
		return "DrawGiftIncomeResp:{" + "result:" + result
				+ "|msg:" + msg
				+ "|type:" + type
				+ "|income:" + income + "}";
	}
}
