/*
 * Response message bound to module 0x65 and code 0x106. It carries a status at tag 200 and a list
 * of UserWealthBillboard entries at tag 2, matching the chair charm billboard response except for
 * the element type and the code.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.ArrayList;

/**
 * 查询用户财富榜应答
 */
@TlvMsg(moduleId = 0x65, msgCode = 0x106)
public class QueryUserWealthBillboardResp extends TlvSignal {

	/**
	 * The UINT32 status is held in a Long.
	 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 2)
	private ArrayList<UserWealthBillboard> billboards;

	public Long getResult() {
		return result;
	}

	/**
	 * Returns the stored list reference, so edits made through it change this object.
	 */
	public ArrayList<UserWealthBillboard> getBillboards() {
		return billboards;
	}

	@Override
	public String toString() {
		return "QueryUserWealthBillboardResp:{" + "result:" + result
				+ "|billboards:" + billboards + "}";
	}
}
