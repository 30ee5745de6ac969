/*
 * Reply to consuming a free gift, read through getters. It holds a result code, a message, and at
 * tag 3 a nested UserOwnerFreeGiftInfo with the user's free-gift counts and limits.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.free;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 消费免费礼物应答(请求 ConsumeFreeGiftReq 0xbd00/0x5)
 */
@TlvMsg(moduleId = 0x79, msgCode = 0x6)
public class ConsumeFreeGiftResp extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 2)
	private String msg;

	/**
	 * A nested structured value rather than a scalar, and it stays null unless set.
	 */
	@TlvSignalField(tag = 3)
	private UserOwnerFreeGiftInfo info;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public UserOwnerFreeGiftInfo getInfo() {
		return info;
	}

	@Override
	public String toString() {
		// An absent info prints as null.
		return "ConsumeFreeGiftResp:{" + "result:" + result
				+ "|msg:" + msg
				+ "|info:" + info + "}";
	}
}
