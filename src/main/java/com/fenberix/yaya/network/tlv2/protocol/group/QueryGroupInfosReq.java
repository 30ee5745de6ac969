/*
 * Requests a list of groups for a user, chosen by a queryType string under tag 2 and paged with
 * page and pageSize under tags 3 and 4. The public constants give six named type values as the
 * strings "1" to "6". Unlike the goddess and rank requests, the getters here return the page
 * values exactly as stored.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * * 群列表信息请求
 * 
 */
@TlvVoMsg
public class QueryGroupInfosReq extends TlvSignal {
	public int moduleId = 41984;
	public int msgCode = 99;

	/**
	 * 用户yunvaId
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * 查询类型，取值见下方常量
	 */
	@TlvSignalField(tag = 2)
	private String queryType;

	/**
	 * 分页,0为第一页
	 */
	@TlvSignalField(tag = 3)
	private Integer page = 0;

	/**
	 * 每页条数，默认是8
	 */
	@TlvSignalField(tag = 4)
	private Integer pageSize = 8;

	/**
	 * The query types are strings, not ints, so they must be compared with equals, not ==.
	 */
	public static final String RECOMMEND = "1";
	public static final String TYPE_HOT = "2";
	public static final String WEALTH = "3";
	public static final String EXP = "4";
	public static final String TYPE_USER = "5";
	public static final String CREATE = "6";

	public String toString() {
		// Prints under the prefix QueryGroupInfoReq and joins the fields with no separator, so the
		// log text runs each value straight into the next label.
		return "QueryGroupInfoReq:" + "{fenberixId:" + fenberixId + "queryType:"
				+ queryType + "page:" + page + "pageSize:" + pageSize + "}";
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getQueryType() {
		return queryType;
	}

	/**
	 * Accepts any string; nothing restricts it to the RECOMMEND to CREATE constants.
	 */
	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * Returns the stored page without checks, so null or negative values pass through, unlike
	 * QueryGroupGoddessReq.getPage.
	 */
	public Integer getPage() {
		return page;
	}

	/**
	 * Returns the stored size without checks. For example, 500 stays 500 here, while the goddess
	 * and rank requests would reset it to 8.
	 */
	public Integer getPageSize() {
		return pageSize;
	}
}
