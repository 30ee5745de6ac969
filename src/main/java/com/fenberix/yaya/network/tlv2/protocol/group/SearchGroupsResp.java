/*
 * Maps module 0x74, code 0x50 to the group search response. It holds the status pair under tags
 * 200 and 201 and a list of QueryGroupInfo entries under tag 202.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 搜索群应答(请求 SearchGroupsReq 0xa400/0x49)
 */
@TlvMsg(moduleId = 0x74, msgCode = 0x50)
public class SearchGroupsResp extends TlvSignal {

	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;

	/**
	 * The getter hands out this same list object, or null when the tag was never filled.
	 */
	@TlvSignalField(tag = 202)
	private List<QueryGroupInfo> queryGroupInfos;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public List<QueryGroupInfo> getQueryGroupInfos() {
		return queryGroupInfos;
	}

	@Override
	public String toString() {
		return "SearchGroupsResp:{" + "result:" + result
				+ "|msg:" + msg
				+ "|queryGroupInfos:" + queryGroupInfos + "}";
	}
}
