/*
 * Handles a tap on a history row's receive button by storing the row position and transaction id
 * on the activity and then calling receivePrize with that id.
 */
package com.fenberix.yaya.ui.luckylottery;

import com.fenberix.yaya.network.tlv2.protocol.luckylottery.model.QueryLotteryRecord;
import com.fenberix.yaya.ui.luckylottery.adapter.HistoryAdapter;

/**
 * 
 * 领取按钮点击事件
 * 
 * ***/
class RecordClickListener implements HistoryAdapter.OnRecordClickListener {

	final LuckyLotteryHistoryActivity activity;

	RecordClickListener(LuckyLotteryHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(int position, QueryLotteryRecord record) {
		// Both fields are set before receivePrize runs, so they are already in place when it does.
		activity.selectedPosition = position;
		activity.transactionId = record.getTransactionId();
		activity.receivePrize(record.getTransactionId());
	}
}
