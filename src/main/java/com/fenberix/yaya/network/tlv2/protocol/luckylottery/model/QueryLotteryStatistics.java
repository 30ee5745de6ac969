/*
 * Pairs a prize name with its count from tags 1 and 2. The count arrives as a String, so callers
 * must parse it before doing arithmetic.
 */
package com.fenberix.yaya.network.tlv2.protocol.luckylottery.model;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 抽奖统计项
 */
@TlvVoMsg
public class QueryLotteryStatistics extends TlvSignal {

	@TlvSignalField(tag = 1)
	private String itemName;

	@TlvSignalField(tag = 2)
	private String itemCount;

	public String getItemName() {
		return itemName;
	}

	public String getItemCount() {
		return itemCount;
	}
}
