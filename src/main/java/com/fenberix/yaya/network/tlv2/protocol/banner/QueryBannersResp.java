/*
 * Holds the banner query reply for module 106, message code 818: a result code, a message and a
 * list of QueryBannerInfo entries. Its tags are 200, 201 and 202 rather than the 1 to 3 used by
 * the album replies, so tag numbers are set per class and must be checked rather than copied
 * between messages.
 */
package com.fenberix.yaya.network.tlv2.protocol.banner;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 查询Banner响应
 */
@TlvMsg(moduleId = 106, msgCode = 818)
public class QueryBannersResp extends TlvSignal {

	/**
	 * 操作结果
	 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;
	/**
	 * 查询信息具体
	 */
	@TlvSignalField(tag = 202)
	private List<QueryBannerInfo> queryBannerInfos;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// The list prints through QueryBannerInfo.toString, one braced entry per banner.
		sb.append("QueryBannersResp:{result:").append(result).append("|msg:")
				.append(msg).append("|queryBannerInfos:")
				.append(queryBannerInfos).append("}");
		return sb.toString();
	}

	public Long getResult() {
		return result;
	}

	public void setResult(Long result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public List<QueryBannerInfo> getQueryBannerInfos() {
		return queryBannerInfos;
	}

	public void setQueryBannerInfos(List<QueryBannerInfo> queryBannerInfos) {
		this.queryBannerInfos = queryBannerInfos;
	}

}
