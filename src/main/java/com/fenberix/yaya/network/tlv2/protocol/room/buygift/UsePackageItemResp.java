/*
 * Reply to a package-item use request, with an unsigned 32-bit result and a message read through
 * getters. Its code 0x42 is one above UsePackageItemReq's 0x41.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.buygift;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 使用背包物品应答
 */
@TlvMsg(moduleId = 0x67, msgCode = 0x42)
public class UsePackageItemResp extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 2)
	private String msg;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	@Override
	public String toString() {
		// Shows result and msg, each printed as null if absent.
		return "UsePackageItemResp:{" + "result:" + result
				+ "|msg:" + msg + "}";
	}
}
