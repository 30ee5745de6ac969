/*
 * Response listing mall items, with a result flag under tag 200, a message under tag 201 and a
 * list of MallItem under tag 202. Its moduleId 106 and msgCode 1280 are 0x6A and 0x500, answering
 * the item list request.
 */
package com.fenberix.yaya.network.tlv2.protocol.integral;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 商品列表信息
 */
@TlvMsg(moduleId = 106, msgCode = 1280)
public class QueryMallItemsResp  extends TlvSignal{
	/**
	 * 0：失败 1：成功
	 */
	@TlvSignalField(tag = 200, unsigned=Unsigned.UINT32)
	private Long result;
	
	/**
	 * 返回提示信息
	 */
	@TlvSignalField(tag = 201)
	private String msg;
	
	/**
	 * 查询商城商品列表
	 */
	@TlvSignalField(tag = 202)
	private List<MallItem> queryMallItems;

	/**
	 * Null when the result is absent, which is distinct from 0, the failure value.
	 */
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

	/**
	 * Returns the stored list without a copy, and it may be null.
	 */
	public List<MallItem> getQueryMallItems() {
		return queryMallItems;
	}

	public void setQueryMallItems(List<MallItem> queryMallItems) {
		this.queryMallItems = queryMallItems;
	}
	
	/**
	 * Each list entry prints through MallItem's toString, and a null list prints as null.
	 */
	@Override
	public String toString() {
		return "QueryMallItemsResp:{result:" + result + 
				"|msg:" + msg + "|queryMallItems:" + queryMallItems + "}";
	}
	
}
