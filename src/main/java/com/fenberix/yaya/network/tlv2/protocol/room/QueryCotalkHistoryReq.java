/*
 * Builds the paged request for cotalk history: appId, fenberixId, pageIndex and pageSize go under
 * tags 1 to 4, and the public moduleId and msgCode fields give 42240 and 375. Here appId is tag 1
 * and fenberixId tag 2, which is the reverse of QueryCotalkersReq.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 功能说明： 获取超话历史记录
 */
@TlvVoMsg
public class QueryCotalkHistoryReq extends TlvSignal {
	
	@TlvSignalField(tag = 1)
	private String appId;
	
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	/**
	 * pageIndex and pageSize are sent as given, with no null or range check in this class.
	 */
	@TlvSignalField(tag = 3)
	private Integer pageIndex;
	
	@TlvSignalField(tag = 4)
	private Integer pageSize;

	/**
	 * These two fields have no TlvSignalField annotation, so they are not among the tagged fields.
	 * Module 42240 is also used by QueryCotalkersReq, QueryCotalkTabloidInfoReq and
	 * QueryPlayCostReq.
	 */
	public int moduleId = 42240;
	public int msgCode = 375;

	@Override
	public String toString() {
		return new StringBuffer("QueryCotalkHistoryReq:{")
		.append("appId:").append(appId).append("|")
		.append("fenberixId:").append(fenberixId).append("|")
		.append("pageIndex:").append(pageIndex).append("|")
		.append("pageSize:").append(pageSize).append("}")
		.toString();
	}
	
	

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public Integer getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

}
