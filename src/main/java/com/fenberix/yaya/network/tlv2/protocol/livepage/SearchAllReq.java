/*
 * Paged search request over live shows and users. Setters fill in the user id, app id, search
 * type, keyword, page index, page size and channel id under tags 1 to 7. The moduleId and msgCode
 * fields give its target, and toString lists all seven fields in tag order.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 搜索(直播/用户)请求
 */
@TlvVoMsg
public class SearchAllReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0xA500;
	/** 协议号 */
	public int msgCode = 0x317;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2)
	private String appId;

	/**
	 * SearchAllResp also has a searchType field, next to its separate lists of show records and
	 * user records.
	 */
	@TlvSignalField(tag = 3)
	private Integer searchType;

	/**
	 * The keyword is kept exactly as passed, with no trimming and no length check.
	 */
	@TlvSignalField(tag = 4)
	private String keyword;

	@TlvSignalField(tag = 5)
	private Integer pageIndex;

	@TlvSignalField(tag = 6)
	private Integer pageSize;

	@TlvSignalField(tag = 7)
	private String channelId;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setSearchType(Integer searchType) {
		this.searchType = searchType;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	@Override
	public String toString() {
		return "SearchAllReq:{" + "fenberixId:" + fenberixId
				+ "|appId:" + appId
				+ "|searchType:" + searchType
				+ "|keyword:" + keyword
				+ "|pageIndex:" + pageIndex
				+ "|pageSize:" + pageSize
				+ "|channelId:" + channelId + "}";
	}
}
