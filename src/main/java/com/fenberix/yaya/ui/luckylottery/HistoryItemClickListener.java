/*
 * Opens the winning detail for a tapped history row by looking up its record and passing the
 * record's transaction id to openWinningDetail.
 */
package com.fenberix.yaya.ui.luckylottery;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.network.tlv2.protocol.luckylottery.model.QueryLotteryRecord;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {

	final LuckyLotteryHistoryActivity activity;

	HistoryItemClickListener(LuckyLotteryHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Log.d(LuckyLotteryHistoryActivity.TAG, "onItemClick--position=" + position);
		// List positions run one ahead of records, so position 1 reads records.get(0).
		QueryLotteryRecord record = activity.records.get(position - 1);
		activity.openWinningDetail(record.getTransactionId());
	}
}
