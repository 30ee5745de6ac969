/*
 * Request for lottery statistics, filled through setters with the unsigned 32-bit user id, a
 * lottery id and a statistics type under tags 1 to 3. The moduleId and msgCode fields name its
 * target, and toString prints the three fields.
 */
package com.fenberix.yaya.network.tlv2.protocol.luckylottery;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询抽奖统计请求
 */
@TlvVoMsg
public class QueryLotteryStatisticsReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x741;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * The lottery id is a signed Integer, unlike the Long user id, so its values must fit within
	 * 2147483647.
	 */
	@TlvSignalField(tag = 2)
	private Integer lotteryId;

	@TlvSignalField(tag = 3)
	private Integer statisticsType;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setLotteryId(Integer lotteryId) {
		this.lotteryId = lotteryId;
	}

	public void setStatisticsType(Integer statisticsType) {
		this.statisticsType = statisticsType;
	}

	@Override
	public String toString() {
		return "QueryLotteryStatisticsReq:{" + "fenberixId:" + fenberixId
				+ "|lotteryId:" + lotteryId
				+ "|statisticsType:" + statisticsType + "}";
	}
}
