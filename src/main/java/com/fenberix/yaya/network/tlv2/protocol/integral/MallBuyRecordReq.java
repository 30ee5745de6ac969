/*
 * Request for a user's mall purchase records, page by page. It is marked TlvVoMsg and keeps its
 * routing pair in public fields rather than in a TlvMsg annotation. With no setter calls it asks
 * for page 0 with 8 records per page.
 */
package com.fenberix.yaya.network.tlv2.protocol.integral;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 商城商品流水记录请求
 */
@TlvVoMsg
public class MallBuyRecordReq extends TlvSignal {
	/**
	 * These routing values are public instance fields. The matching response declares moduleId
	 * 0x6A with msgCode 0x506, one above this request's 0x505.
	 */
	public int moduleId = 0x5000;
	public int msgCode = 0x505;

	/**
	 * A Long marked UINT32, so it can hold ids up to 4294967295, and it is null until
	 * setFenberixId is called.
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
	 * Fields are separated by '|' inside braces, and null values print as null.
	 */
	@Override
	public String toString() {
		return new StringBuffer().append("MallBuyRecordReq:{")
				.append("fenberixId:").append(fenberixId).append("|")
				.append("productPage:").append(productPage).append("|")
				.append("productPageSize:").append(productPageSize).append("}").toString();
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

	/**
	 * A null page can be set here because the field is a boxed Integer, and it then replaces the
	 * default of 0.
	 */
	public void setProductPage(Integer productPage) {
		this.productPage = productPage;
	}

	public Integer getProductPageSize() {
		return productPageSize;
	}

	public void setProductPageSize(Integer productPageSize) {
		this.productPageSize = productPageSize;
	}

}
