/*
 * Response message that holds a status code and a list of ChairCharmBillboard entries. The class
 * annotation binds it to module 0x65 and code 0x104, and each field annotation maps a member to
 * its TLV tag.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.ArrayList;

/**
 * 查询主播魅力榜应答
 */
@TlvMsg(moduleId = 0x65, msgCode = 0x104)
public class QueryChairCharmBillboardResp extends TlvSignal {

	/**
	 * The status sits at tag 200 and is marked UINT32. It is held in a Long so that a value above
	 * 2147483647, such as 3000000000, still fits.
	 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 2)
	private ArrayList<ChairCharmBillboard> billboards;

	public Long getResult() {
		return result;
	}

	/**
	 * Returns the field's own list reference, not a copy.
	 */
	public ArrayList<ChairCharmBillboard> getBillboards() {
		return billboards;
	}

	@Override
	public String toString() {
		return "QueryChairCharmBillboardResp:{" + "result:" + result
				+ "|billboards:" + billboards + "}";
	}
}
