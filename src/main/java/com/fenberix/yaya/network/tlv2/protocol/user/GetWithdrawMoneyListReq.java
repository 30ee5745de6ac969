/*
 * Request message with only an account id and an app id at tags 1 and 2, sent with the public
 * module and code fields 0x5000 and 0x545.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询可提现金额列表请求(应答 GetWithdrawMoneyListResp 0x546)
 */
@TlvVoMsg
public class GetWithdrawMoneyListReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x545;

	/**
	 * The id is marked UINT32 and held in a Long, so values above 2147483647 fit.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2)
	private String appId;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	/**
	 * Prints both fields as stored, with an unset field shown as null.
	 */
	@Override
	public String toString() {
		return "GetWithdrawMoneyListReq:{" + "fenberixId:" + fenberixId
				+ "|appId:" + appId + "}";
	}
}
