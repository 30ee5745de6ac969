/*
 * Request for a page of mall items filtered by status. By default it asks for page 0, 8 items per
 * page, and status "1", which the field comments call online. It is marked TlvVoMsg, routed by the
 * public fields 0x5000 and 0x499, and sent with the user's fenberixId.
 */
package com.fenberix.yaya.network.tlv2.protocol.integral;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 商品列表请求
 */
@TlvVoMsg
public class QueryMallItemsReq extends TlvSignal {

	/**
	 * The response declares moduleId 106 and msgCode 1280, which are 0x6A and 0x500 in hex.
	 */
	public int moduleId = 0x5000;
	public int msgCode = 0x499;

	/**
	 * A boxed Long marked UINT32 that stays null until setFenberixId is called.
	 */
	@TlvSignalField(tag = 1, unsigned=Unsigned.UINT32)
	private Long fenberixId;
	
	/**
	 * 页码(默认从0开始)
	 */
	@TlvSignalField(tag = 2)
	private Integer productPage = 0;
	
	/**
	 * 每页多少条记录
	 */
	@TlvSignalField(tag = 3)
	private Integer productPageSize = 8;
	
	/**
	 * 商品状态(0:下线 1:上线 默认值为1)
	 */
	@TlvSignalField(tag = 4)
	private String status = "1";

	/**
	 * Prints all four fields between '|' separators, for example
	 * QueryMallItemsReq:{fenberixId:null|productPage:0|productPageSize:8|status:1} for a fresh
	 * object.
	 */
	@Override
	public String toString() {
		return new StringBuffer().append("QueryMallItemsReq:{")
				.append("fenberixId:").append(fenberixId).append("|")
				.append("productPage:").append(productPage).append("|")
				.append("productPageSize:").append(productPageSize).append("|")
				.append("status:").append(status).append("}").toString();
	}
	
	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Integer getProductPage() {
		return productPage;
	}

	public void setProductPage(Integer productPage) {
		this.productPage = productPage;
	}

	public Integer getProductPageSize() {
		return productPageSize;
	}

	public void setProductPageSize(Integer productPageSize) {
		this.productPageSize = productPageSize;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Status is a String, so "0" and "1" must be passed as text, and any other value is stored
	 * unchanged.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

}
