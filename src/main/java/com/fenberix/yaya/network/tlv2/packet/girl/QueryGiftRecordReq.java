/*
 * Request for a page of gift-received records for one user id. The page number and page size start
 * at 0 and 20, and the getters fill in a value when either field is null.
 */
package com.fenberix.yaya.network.tlv2.packet.girl;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 查询收礼记录请求
 */
@TlvVoMsg
public class QueryGiftRecordReq extends TlvSignal{
	
	public int moudleId = 20480;
	public int msgCode = 857;
	
	@TlvSignalField(tag = 1)
	private Integer recordPage = 0; //	分页的页数，默认为第0页
	@TlvSignalField(tag = 2)
	private Integer recordPageSize = 20;//	每页的数量，默认为20
	
	@TlvSignalField(tag = 3)
	private Long fenberixId; 	//查询粉丝的id
	
	
	@Override
	public String toString() {
		return "QueryGiftRecordReq:{fenberixId:"+fenberixId+"recordPage:"+recordPage+"|recordPageSize:"+recordPageSize+"}";
	}
	
	/**
	 * A null page reads back as 0, the same as the field's initial value.
	 */
	public Integer getRecordPage() {
		return recordPage == null ? 0 : recordPage;
	}
	public void setRecordPage(Integer recordPage) {
		this.recordPage = recordPage;
	}
	/**
	 * A null page size reads back as 1, not the initial 20, so after setRecordPageSize(null)
	 * anything reading through this getter sees one record per page.
	 */
	public Integer getRecordPageSize() {
		return recordPageSize == null ? 1 : recordPageSize;
	}
	public void setRecordPageSize(Integer recordPageSize) {
		this.recordPageSize = recordPageSize;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	
}
