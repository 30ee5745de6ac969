/*
 * Reply to the board query, with a result code, failure text and a list of ContributionList rows
 * at tag 202. The activity reads the list only when getResult equals the success constant. A null
 * or empty list then means either no data or the end of paging.
 */
package com.fenberix.yaya.ui.room.star.rank;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 贡献榜返回
 */
@TlvMsg(moduleId = 106, msgCode = 822)
public class QueryContributionListResp extends TlvSignal {
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;//响应结果值

	@TlvSignalField(tag = 201)
	private String msg;//失败信息

	/**************消息内容*******************/
	@TlvSignalField(tag = 202)
	private List<ContributionList> contributionList;//贡献列表

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("QueryContributionListResp:{");
		sb.append("result:").append(result);
		sb.append("|msg:").append(msg);
        sb.append("|contributionList:").append(contributionList);
		sb.append("}");
		return sb.toString();
	}

	public Long getResult() {
		return result;
	}


	/**
	 * Can be null; the activity checks for null before it reads the size.
	 */
	public List<ContributionList> getContributionList() {
		return contributionList;
	}

}
