/*
 * Reply to the single-item query, with its codes set by the class-level TlvMsg annotation. It
 * holds a result code and message under tags 200 and 201, the item as a nested QueryItemDetail
 * under tag 202, and a text extension under tag 203.
 */
package com.fenberix.yaya.network.tlv2.packet.girl;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询某个道具详情返回
 */
@TlvMsg(moduleId = 113, msgCode = 20)
public class QueryItemDetailResp extends TlvSignal{
	
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;			//返回码 	
	@TlvSignalField(tag = 201)
	private String msg;				//提示信息
	/**
	 * The setter stores the nested object whole, and the getter returns the same reference. It
	 * stays null when never set, so check it before reading its members.
	 */
	@TlvSignalField(tag = 202)
	private QueryItemDetail queryItemDetail; 	
	@TlvSignalField(tag = 203)
	private String expand;   		//扩展字段,expand = 1的话说明不在有效使用期

	@Override
	public String toString() {
		return "QueryItemDetailResp [result=" + result + ", msg=" + msg
				+ ", queryItemDetail=" + queryItemDetail + ", expand=" + expand
				+ "]";
	}

	public String getExpand() {
		return expand;
	}

	public void setExpand(String expand) {
		this.expand = expand;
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

	public QueryItemDetail getQueryItemDetail() {
		return queryItemDetail;
	}

	public void setQueryItemDetail(QueryItemDetail queryItemDetail) {
		this.queryItemDetail = queryItemDetail;
	}
	
}
