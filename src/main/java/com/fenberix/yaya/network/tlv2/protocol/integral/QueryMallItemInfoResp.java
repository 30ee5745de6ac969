/*
 * Response carrying one mall item's details, with a result flag under tag 200, a message under tag
 * 201 and a MallItem under tag 202. Its moduleId 106 and msgCode 1282 are 0x6A and 0x502 in hex,
 * so it matches the detail request's 0x501.
 */
package com.fenberix.yaya.network.tlv2.protocol.integral;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 商品详情信息
 */
@TlvMsg(moduleId = 106, msgCode = 1282)
public class QueryMallItemInfoResp extends TlvSignal{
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
	 * 商城商品详情
	 */
	@TlvSignalField(tag = 202)
	private MallItem mallItem;

	/**
	 * A boxed Long, so it is null when the result is absent rather than 0, the failure value.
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
	 * May be null when no item was returned.
	 */
	public MallItem getMallItem() {
		return mallItem;
	}

	public void setMallItem(MallItem mallItem) {
		this.mallItem = mallItem;
	}
	
	/**
	 * The item is printed under the label queryMallItems, not mallItem, so log searches need that
	 * key.
	 */
	@Override
	public String toString() {
		return "QueryMallItemInfoResp:{result:" + result + 
				"|msg:" + msg + "|queryMallItems:" + mallItem + "}";
	}
	
}
