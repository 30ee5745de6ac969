/*
 * Requests the pricing packages of one VIP plan for an app, under module 0x3000 and code 0x23. The
 * plan id is sent as unsigned 32-bit, so it is held in a Long. toString prints both fields.
 */
package com.fenberix.yaya.network.tlv2.protocol.vip;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询 VIP 定价方案请求(应答 QueryVipPlanPackageResp 0x71/0x24)
 */
@TlvVoMsg
public class QueryVipPlanPackageReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x3000;
	/** 协议号 */
	public int msgCode = 0x23;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long planId;

	@TlvSignalField(tag = 2)
	private String appId;

	public void setPlanId(Long planId) {
		this.planId = planId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	@Override
	public String toString() {
		// For example, plan 5 with app "a" prints "QueryVipPlanPackageReq:{planId:5|appId:a}".
		return "QueryVipPlanPackageReq:{" + "planId:" + planId
				+ "|appId:" + appId + "}";
	}
}
