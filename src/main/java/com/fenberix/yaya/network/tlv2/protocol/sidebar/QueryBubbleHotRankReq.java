/*
 * Outgoing paged query for the bubble heat ranking, filled through setters. It carries an unsigned
 * 32-bit user ID, a type string, page and count, and an app ID at tag 5. Its fields, tags and
 * setters match QueryChairCharmBillboardReq exactly. The only difference is msgCode, 0x107 here
 * against 0x103 there.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询泡泡热度榜请求
 */
@TlvVoMsg
public class QueryBubbleHotRankReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x2400;
	/** 协议号 */
	public int msgCode = 0x107;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2)
	private String type;

	/**
	 * page and count are signed Integers that the setters store without any range check.
	 */
	@TlvSignalField(tag = 3)
	private Integer page;

	@TlvSignalField(tag = 4)
	private Integer count;

	@TlvSignalField(tag = 5)
	private String appId;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	@Override
	public String toString() {
		// Prints the five fields in tag order, with null for any never set.
		return "QueryBubbleHotRankReq:{" + "fenberixId:" + fenberixId
				+ "|type:" + type
				+ "|page:" + page
				+ "|count:" + count
				+ "|appId:" + appId + "}";
	}
}
