/*
 * Search reply holding a result code and message, the search type, and two separate lists: live
 * shows as QueryUserShowInfo under tag 4 and users as RecommendUserFocusInfo under tag 5. Getters
 * expose every field, and toString prints all five in tag order.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.QueryUserShowInfo;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.RecommendUserFocusInfo;

import java.util.List;

/**
 * 搜索应答
 */
@TlvMsg(moduleId = 0x76, msgCode = 0x318)
public class SearchAllResp extends TlvSignal {

	/**
	 * Unlike the lottery and mall replies, result and msg here sit at tags 1 and 2 instead of 200
	 * and 201.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 2)
	private String msg;

	@TlvSignalField(tag = 3)
	private Integer searchType;

	@TlvSignalField(tag = 4)
	private List<QueryUserShowInfo> queryUserShowInfos;

	@TlvSignalField(tag = 5)
	private List<RecommendUserFocusInfo> recommendUserFocusInfos;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public Integer getSearchType() {
		return searchType;
	}

	public List<QueryUserShowInfo> getQueryUserShowInfos() {
		return queryUserShowInfos;
	}

	public List<RecommendUserFocusInfo> getRecommendUserFocusInfos() {
		return recommendUserFocusInfos;
	}

	@Override
	public String toString() {
		return "SearchAllResp:{" + "result:" + result
				+ "|msg:" + msg
				+ "|searchType:" + searchType
				+ "|queryUserShowInfos:" + queryUserShowInfos
				+ "|recommendUserFocusInfos:" + recommendUserFocusInfos + "}";
	}
}
