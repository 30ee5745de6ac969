/*
 * Holds the reply to a red-packet grab, decoded under module 0x6a and code 0x490 as @TlvMsg
 * declares. It carries a result code, a message and the amount won, at tags 200, 201 and 202, and
 * exposes them through getters only.
 */
package com.fenberix.yaya.network.tlv2.protocol.redpacket;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 抢红包应答(请求 ReceiveRedPacketReq 0x5000/0x489)
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x490)
public class ReceiveRedPacketResp extends TlvSignal {

	/**
	 * UINT32 values can reach 4294967295, past int's maximum of 2147483647, so the field is a
	 * Long.
	 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;

	/** 抢到的金额 */
	@TlvSignalField(tag = 202)
	private Integer price;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public Integer getPrice() {
		return price;
	}

	@Override
	public String toString() {
		return "ReceiveRedPacketResp:{" + "result:" + result
				+ "|msg:" + msg
				+ "|price:" + price + "}";
	}
}
