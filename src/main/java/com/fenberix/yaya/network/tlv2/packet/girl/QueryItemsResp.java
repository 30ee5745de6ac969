/*
 * Decoded reply to an item-list query, bound to module 113 and message code 6. The TLV layer fills
 * both fields by tag, and callers only read them through the getters.
 */
package com.fenberix.yaya.network.tlv2.packet.girl;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 查询道具列表返回
 */
@TlvMsg(moduleId = 113, msgCode = 6)
public class QueryItemsResp extends TlvSignal {

	/**
	 * Stored as a Long so that an unsigned 32-bit value such as 4294967295 fits, which a signed
	 * int cannot hold.
	 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result; // 返回码

	@TlvSignalField(tag = 202)
	private List<QueryItemInfo> queryItemInfos; // 道具列表

	public Long getResult() {
		return result;
	}

	public List<QueryItemInfo> getQueryItemInfos() {
		return queryItemInfos;
	}

	@Override
	public String toString() {
		return "QueryItemsResp [result=" + result + ", queryItemInfos=" + queryItemInfos + "]";
	}
}
