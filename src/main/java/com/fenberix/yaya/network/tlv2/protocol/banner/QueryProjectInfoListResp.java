/*
 * Reply (module 0x6a, which is 106, code 0x744) to QueryProjectInfoListReq. It carries a result
 * code under tag 200, an icon URL under tag 1 and a list of QueryUserShowInfo under tag 2.
 */
package com.fenberix.yaya.network.tlv2.protocol.banner;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.QueryUserShowInfo;

import java.util.List;

/**
 * 查询专题房间列表应答
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x744)
public class QueryProjectInfoListResp extends TlvSignal {

	/**
	 * The result sits at tag 200, the same tag ProxyErrorInfo uses for its error code.
	 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 1)
	private String listIconUrl;

	/**
	 * The list holds nested QueryUserShowInfo objects. getQueryUserShowInfos returns the list
	 * itself.
	 */
	@TlvSignalField(tag = 2)
	private List<QueryUserShowInfo> queryUserShowInfos;

	public Long getResult() {
		return result;
	}

	public String getListIconUrl() {
		return listIconUrl;
	}

	public List<QueryUserShowInfo> getQueryUserShowInfos() {
		return queryUserShowInfos;
	}

	@Override
	public String toString() {
		// This toString uses a "name:value|" format, unlike the bracketed format of the other
		// classes.
		return "QueryProjectInfoListResp:{" + "result:" + result
				+ "|listIconUrl:" + listIconUrl
				+ "|queryUserShowInfos:" + queryUserShowInfos + "}";
	}
}
