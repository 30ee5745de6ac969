/*
 * Request to claim a lottery prize, set through setters with the unsigned 32-bit user id, the
 * transaction id and a deal-type string under tags 1 to 3. The moduleId and msgCode fields name
 * the target, and toString prints all three fields.
 */
package com.fenberix.yaya.network.tlv2.protocol.luckylottery;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 领取奖品请求
 */
@TlvVoMsg
public class ReceiveLotteryItemReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x735;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * The transaction id is a String, the same type as the field of that name in
	 * QueryLotteryDetailResp and StartLotteryReq.
	 */
	@TlvSignalField(tag = 2)
	private String transactionId;

	@TlvSignalField(tag = 3)
	private String dealType;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public void setDealType(String dealType) {
		this.dealType = dealType;
	}

	@Override
	public String toString() {
		return "ReceiveLotteryItemReq:{" + "fenberixId:" + fenberixId
				+ "|transactionId:" + transactionId
				+ "|dealType:" + dealType + "}";
	}
}
