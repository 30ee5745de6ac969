/*
 * Requests one page of a user's withdrawal history within an app. The four fields are set by the
 * caller and printed by toString. The reply named in the header, 0x544, is one above this
 * request's 0x543.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询提现记录请求(应答 QueryUserWithdrawHistoryResp 0x544)
 */
@TlvVoMsg
public class QueryUserWithdrawHistoryReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x543;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2)
	private String appId;

	/**
	 * The page fields are boxed Integers at tags 3 and 4. Left unset they stay null, and
	 * IntegerTransformer then emits no frame for them.
	 */
	@TlvSignalField(tag = 3)
	private Integer pageIndex;

	@TlvSignalField(tag = 4)
	private Integer pageSize;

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

	@Override
	public String toString() {
		// For example, id 7, app "a", page 2 and size 10 print
		// "QueryUserWithdrawHistoryReq:{fenberixId:7|appId:a|pageIndex:2|pageSize:10}".
		return "QueryUserWithdrawHistoryReq:{" + "fenberixId:" + fenberixId
				+ "|appId:" + appId
				+ "|pageIndex:" + pageIndex
				+ "|pageSize:" + pageSize + "}";
	}
}
