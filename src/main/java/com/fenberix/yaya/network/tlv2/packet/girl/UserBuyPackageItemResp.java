/*
 * Decoded reply to buying a backpack item, bound to module 103 and message code 0x0018 (24 in
 * decimal), with a result code in tag 200 and a message text in tag 201.
 */
package com.fenberix.yaya.network.tlv2.packet.girl;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 购买背包道具返回
 */
@TlvMsg(moduleId = 103, msgCode = 0x0018)
public class UserBuyPackageItemResp extends TlvSignal {

	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result; // 返回码

	@TlvSignalField(tag = 201)
	private String msg; // 提示信息

	/**
	 * Both getters return null if the decoder never set the field.
	 */
	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	@Override
	public String toString() {
		return "UserBuyPackageItemResp [result=" + result + ", msg=" + msg + "]";
	}
}
