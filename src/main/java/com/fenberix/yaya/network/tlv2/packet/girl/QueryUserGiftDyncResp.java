/*
 * Decoded reply listing received gifts, bound to module 106 and message code 1796. result comes
 * from tag 200 and the Gift list from tag 202, and both are read only through the getters.
 */
package com.fenberix.yaya.network.tlv2.packet.girl;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 查询用户收到的礼物返回
 */
@TlvMsg(moduleId = 106, msgCode = 1796)
public class QueryUserGiftDyncResp extends TlvSignal {

	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result; // 返回码

	@TlvSignalField(tag = 202)
	private List<Gift> gifts; // 礼物列表

	public Long getResult() {
		return result;
	}

	public List<Gift> getGifts() {
		return gifts;
	}

	@Override
	public String toString() {
		return "QueryUserGiftDyncResp [result=" + result + ", gifts=" + gifts + "]";
	}
}
