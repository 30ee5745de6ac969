/*
 * Requests a page of group rankings for a user. The ranking kind is given by a free rankType
 * string. Unlike the other group requests, it carries no group id, so page and pageSize take tags
 * 2 and 3. Both page getters repair bad values and store them back.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 *  * 群排名
 *
 */
@TlvVoMsg
public class QueryGroupRankReq extends TlvSignal {
	public int moduleId=41984;
	public int msgCode=69;
	

	/**
	 * 用户yunvaId
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * 分页,0为第一页
	 */
	@TlvSignalField(tag = 2)
	private Integer page = 0;

	/**
	 * 每页条数，默认是8
	 */
	@TlvSignalField(tag = 3)
	private Integer pageSize = 8;
	
	/**
	 * 排名类型
	 */
	@TlvSignalField(tag = 4)
	private String rankType;
	
	public String toString() {
		// Reads the fields directly, so it can show values the getters would later replace.
		return "QueryGroupRankReq:"+"{fenberixId:" + fenberixId 
                +"|page:"+page
                +"|pageSize:"+pageSize
                +"|rankType:"+rankType
				+ "}";
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Integer getPage() {
		// A null or negative page becomes 0 and is kept in the field. For example, setPage(-1)
		// followed by getPage() gives 0.
		if(null==page||page<0){
			page = 0;
		}
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getPageSize() {
		// Resets a null, negative or over-50 size to 8 and stores it. For example, -3 or 51
		// becomes 8, while 0 and 1 to 50 pass unchanged.
		if(null==pageSize||pageSize>50||pageSize<0){
			pageSize = 8;
		}
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * Returned as stored; this class checks no value against any set.
	 */
	public String getRankType() {
		return rankType;
	}

	public void setRankType(String rankType) {
		this.rankType = rankType;
	}
}
