/*
 * Holds a group goddess query: user id and group id, both tagged UINT32 and held as Long, plus a
 * page and a page size tagged 3 and 4. The request codes moduleId and msgCode are public instance
 * fields, not annotation values. The two page getters repair bad values and write them back to the
 * fields, so what is read can differ from what was set.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 *  * 群女神信息
 *
 */
@TlvVoMsg
public class QueryGroupGoddessReq extends TlvSignal {
	public int moduleId=41984;
	public int msgCode=41;
	

	/**
	 * 用户yunvaId
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * 群id
	 */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long groupId;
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

	public String toString() {
		// Reads the fields directly, so before any getter runs it shows the raw page values rather
		// than the repaired ones.
		return "QueryGroupGoddessReq:"+"{fenberixId:" + fenberixId 
                +"|groupId:"+groupId
                +"|page:"+page
                +"|pageSize:"+pageSize
                + "}";
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Long getGroupId() {
		return groupId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public Integer getPage() {
		// A null or negative page is stored back as 0, so later reads and toString also see 0. For
		// example, setPage(-2) followed by getPage() gives 0.
		if(null==page||page<0){
			page = 0;
		}
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getPageSize() {
		// A null size or one above 50 is stored back as 8; for example, setPageSize(60) followed
		// by getPageSize() gives 8. Zero and negative sizes are returned unchanged.
		if(null==pageSize||pageSize>50){
			pageSize = 8;
		}
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

}
