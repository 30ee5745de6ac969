/*
 * Builds a paged recharge-detail query for one user and game. Setters fill the four tags, and
 * toString lists them for logs.
 */
package com.fenberix.yaya.network.tlv2.protocol.recharge;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询充值明细请求(应答 QueryReChargeDetailsResp 0x6a/0x380)
 */
@TlvVoMsg
public class QueryReChargeDetailsReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x379;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long gameId;

	@TlvSignalField(tag = 3)
	private Integer page;

	@TlvSignalField(tag = 4)
	private Integer pageSize;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setGameId(Long gameId) {
		this.gameId = gameId;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public String toString() {
		// Unset fields print as null, so a request with only page 1 and size 20 logs as
		// QueryReChargeDetailsReq:{fenberixId:null|gameId:null|page:1|pageSize:20}.
		return "QueryReChargeDetailsReq:{" + "fenberixId:" + fenberixId
				+ "|gameId:" + gameId
				+ "|page:" + page
				+ "|pageSize:" + pageSize + "}";
	}
}
