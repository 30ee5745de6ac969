/*
 * Reply to the paged recommended-show query, holding a result code, a list of QueryUserShowInfo
 * and the query type. Besides the no-argument constructor, an int constructor builds an instance
 * with only queryType set, which leaves the result and the list null.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.QueryUserShowInfo;

import java.util.List;

/**
 * 分页查询推荐直播应答
 */
@TlvMsg(moduleId = 0x76, msgCode = 0x314)
public class QueryUserShowResp extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 3)
	private List<QueryUserShowInfo> queryUserShowInfo;

	/** 查询类型(超时应答由请求方带入) */
	@TlvSignalField(tag = 4)
	private Integer queryType;

	public Long getResult() {
		return result;
	}

	public List<QueryUserShowInfo> getQueryUserShowInfo() {
		return queryUserShowInfo;
	}

	public QueryUserShowResp() {
	}

	/**
	 * The int argument is auto-boxed into the Integer field. There is no getter for queryType, so
	 * it can only be seen through toString.
	 */
	public QueryUserShowResp(int queryType) {
		this.queryType = queryType;
	}

	@Override
	public String toString() {
		return "QueryUserShowResp:{" + "result:" + result
				+ "|queryUserShowInfo:" + queryUserShowInfo
				+ "|queryType:" + queryType + "}";
	}
}
