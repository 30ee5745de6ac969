/*
 * Reply to the bubble heat ranking query, read through getters. It holds a result code at tag 200
 * and a list of ChairCharmBillboard entries at tag 2.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.ArrayList;

/**
 * 查询泡泡热度榜应答(条目与主播魅力榜相同)
 */
@TlvMsg(moduleId = 0x65, msgCode = 0x108)
public class QueryBubbleHotRankResp extends TlvSignal {

	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	/**
	 * Declared as ArrayList rather than List, unlike QueryUserTaskMedalResp, and the getter hands
	 * back this same list, or null.
	 */
	@TlvSignalField(tag = 2)
	private ArrayList<ChairCharmBillboard> charmBillboards;

	public Long getResult() {
		return result;
	}

	public ArrayList<ChairCharmBillboard> getCharmBillboards() {
		return charmBillboards;
	}

	@Override
	public String toString() {
		return "QueryBubbleHotRankResp:{" + "result:" + result
				+ "|charmBillboards:" + charmBillboards + "}";
	}
}
