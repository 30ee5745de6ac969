/*
 * Client request for one page of exchangeable products for a user id. It carries moduleId 0x2400
 * and msgCode 0x43, and its paging and status fields have defaults.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 客户端 ------> 服务器
 * 兑换礼品查询
 */
@TlvVoMsg
public class QueryProductsReq extends TlvSignal {
	/**
	 * Same module value as ExchangeProductReq, with msgCode 0x43 instead of that request's 0x45.
	 */
	public int moduleId = 0x2400;
	
	public int msgCode = 0x43;
	
	//云蛙号
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	//礼品页
	@TlvSignalField(tag = 2)
	private Integer productPage = 1;
	
	//每页记录数
	@TlvSignalField(tag = 3)
	private Integer productPageSize = 6;
	
	//礼品状态 1上架
	@TlvSignalField(tag = 4)
	private String status = "1";
	
	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	/**
	 * productPage defaults to 1 and productPageSize to 6, so a request with only fenberixId set asks
	 * for the first six listed products.
	 */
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

	/**
	 * status defaults to "1", the listed state named in ProductInfo's status comment; calling
	 * setStatus(null) replaces that default with null.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public String toString() {
		// Defaults print as well, so a fresh object gives
		// QueryProductsReq:{fenberixId:null|productPage:1|productPageSize:6|status:1}.
		StringBuilder sb = new StringBuilder("QueryProductsReq:{");
		sb.append("fenberixId:").append(fenberixId);
		sb.append("|productPage:").append(productPage);
		sb.append("|productPageSize:").append(productPageSize);
		sb.append("|status:").append(status);
		sb.append("}");
		return sb.toString();
	}
}
