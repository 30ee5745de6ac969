/*
 * Reply listing users recommended to follow, with a result code under tag 1 and a list of
 * RecommendUserFocusInfo under tag 3, both read through getters only.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.RecommendUserFocusInfo;

import java.util.List;

/**
 * 推荐关注用户应答
 */
@TlvMsg(moduleId = 0x76, msgCode = 0x316)
public class RecommendUserFocusResp extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 3)
	private List<RecommendUserFocusInfo> recommendUserFocusInfos;

	public Long getResult() {
		return result;
	}

	public List<RecommendUserFocusInfo> getRecommendUserFocusInfos() {
		return recommendUserFocusInfos;
	}

	/**
	 * Prints the list through List.toString, which calls each element's toString; a null list
	 * prints as null.
	 */
	@Override
	public String toString() {
		return "RecommendUserFocusResp:{" + "result:" + result
				+ "|recommendUserFocusInfos:" + recommendUserFocusInfos + "}";
	}
}
