/*
 * Reply to the statistics request, with a count under tag 1 and a list of QueryLotteryStatistics
 * under tag 2, both read-only.
 */
package com.fenberix.yaya.network.tlv2.protocol.luckylottery;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.model.QueryLotteryStatistics;

import java.util.List;

/**
 * 查询抽奖统计应答
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x742)
public class QueryLotteryStatisticsResp extends TlvSignal {

	/**
	 * The count arrives as its own tagged field and is not worked out from statisticsList.size().
	 */
	@TlvSignalField(tag = 1)
	private Integer count;

	@TlvSignalField(tag = 2)
	private List<QueryLotteryStatistics> statisticsList;

	public Integer getCount() {
		return count;
	}

	public List<QueryLotteryStatistics> getStatisticsList() {
		return statisticsList;
	}

	@Override
	public String toString() {
		return "QueryLotteryStatisticsResp:{" + "count:" + count
				+ "|statisticsList:" + statisticsList + "}";
	}
}
