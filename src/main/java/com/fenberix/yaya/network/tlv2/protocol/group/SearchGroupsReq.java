/*
 * Request to search groups by keyword for a user and return one page of results. The module and
 * message codes sit in public fields, and tags 1 to 4 carry the user id, keyword, page number and
 * page size.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 检索群列表
 * 
 * 
 */
@TlvVoMsg
public class SearchGroupsReq extends TlvSignal {

	public int moduleId = 0xa400;
	public int msgCode = 0x0049;
	/** 用户yunvaId */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	/** 关键字 */
	@TlvSignalField(tag = 2)
	private String keyword;
	/** 页号，取值范围为0、1、2、… */
	@TlvSignalField(tag = 3)
	private Integer groupPage = 0;
	/** 每页条数，默认值为8 */
	@TlvSignalField(tag = 4)
	private Integer groupPageSize = 8;

	@Override
	public String toString() {
		// Prints the raw fields, so a null keyword appears as "null".
		return "SearchGroupsReq:{fenberixId:" + fenberixId + "|keyword:" + keyword + "|groupPage:" + groupPage+ "|groupPageSize:" + groupPageSize+ "}" ;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	/**
	 * Unlike the suggested-groups request, these page getters apply no range check, so null or
	 * negative values pass through as stored.
	 */
	public Integer getGroupPage() {
		return groupPage;
	}

	public void setGroupPage(Integer groupPage) {
		this.groupPage = groupPage;
	}

	public Integer getGroupPageSize() {
		return groupPageSize;
	}

	public void setGroupPageSize(Integer groupPageSize) {
		this.groupPageSize = groupPageSize;
	}
	
}
