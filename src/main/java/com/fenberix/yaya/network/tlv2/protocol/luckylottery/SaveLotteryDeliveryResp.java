/*
 * Reply to saving delivery details, carrying only a claim status under tag 1 with a getter and
 * toString. It declares no result or message field.
 */
package com.fenberix.yaya.network.tlv2.protocol.luckylottery;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;

/**
 * 保存奖品收货信息应答
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x738)
public class SaveLotteryDeliveryResp extends TlvSignal {

	@TlvSignalField(tag = 1)
	private Integer receiveStatus;

	public Integer getReceiveStatus() {
		return receiveStatus;
	}

	@Override
	public String toString() {
		return "SaveLotteryDeliveryResp:{" + "receiveStatus:" + receiveStatus + "}";
	}
}
