/*
 * Reply listing a user's lottery records, with a result code under tag 200 and a list of
 * QueryLotteryRecord under tag 202. Both are exposed through getters and printed by toString.
 */
package com.fenberix.yaya.network.tlv2.protocol.luckylottery;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.model.QueryLotteryRecord;

import java.util.List;

/**
 * 查询抽奖记录应答(请求 QueryLotteryRecordReq 0x5000/0x495)
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x496)
public class QueryLotteryRecordResp extends TlvSignal {

	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	/**
	 * Tag 202 follows on from the 200 and 201 that other replies use for result and message,
	 * though no message field is declared here.
	 */
	@TlvSignalField(tag = 202)
	private List<QueryLotteryRecord> recordList;

	public Long getResult() {
		return result;
	}

	public List<QueryLotteryRecord> getRecordList() {
		return recordList;
	}

	@Override
	public String toString() {
		return "QueryLotteryRecordResp:{" + "result:" + result
				+ "|recordList:" + recordList + "}";
	}
}
