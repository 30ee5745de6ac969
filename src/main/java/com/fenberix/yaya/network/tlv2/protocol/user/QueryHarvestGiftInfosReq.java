/*
 * Builds a paged query for the gifts a user has received in one app, with a query type, an order
 * type and a transaction id. Its module number 0xa500 differs from the 0x5000 used by the other
 * requests here. toString lists all seven fields in tag order.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询收获礼物请求(应答 QueryHarvestGiftInfosResp 0x76/0x162)
 */
@TlvVoMsg
public class QueryHarvestGiftInfosReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0xa500;
	/** 协议号 */
	public int msgCode = 0x161;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2)
	private String appId;

	/**
	 * pageIndex and pageSize are boxed Integers. If they are left unset they stay null, and
	 * IntegerTransformer.encode returns null for a null value, so no frame is produced for them.
	 */
	@TlvSignalField(tag = 3)
	private Integer pageIndex;

	@TlvSignalField(tag = 4)
	private Integer pageSize;

	/**
	 * queryType and orderType are plain Integers. No set of allowed values is defined in this
	 * class.
	 */
	@TlvSignalField(tag = 5)
	private Integer queryType;

	@TlvSignalField(tag = 6)
	private Integer orderType;

	@TlvSignalField(tag = 7)
	private String transactionId;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setQueryType(Integer queryType) {
		this.queryType = queryType;
	}

	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	@Override
	public String toString() {
		// Every field is printed, with null for unset ones. For example, id 7, app "a" and page 1
		// of size 20 print
		// "QueryHarvestGiftInfosReq:{fenberixId:7|appId:a|pageIndex:1|pageSize:20|queryType:null|orderType:null|transactionId:null}".
		return "QueryHarvestGiftInfosReq:{" + "fenberixId:" + fenberixId
				+ "|appId:" + appId
				+ "|pageIndex:" + pageIndex
				+ "|pageSize:" + pageSize
				+ "|queryType:" + queryType
				+ "|orderType:" + orderType
				+ "|transactionId:" + transactionId + "}";
	}
}
