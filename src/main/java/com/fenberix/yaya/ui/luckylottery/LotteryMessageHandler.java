/*
 * Handler callback that maps message codes to activity steps. Code 1 ends the spin, 2 queries the
 * currency and then the statistics and records, 3 starts polling if ready, 4 refreshes the
 * statistics and records, and 6 refreshes the pointer.
 */
package com.fenberix.yaya.ui.luckylottery;

import android.os.Handler;
import android.os.Message;

class LotteryMessageHandler
		implements
			Handler.Callback {

	final LuckyLotteryDialogActivity activity;

	LotteryMessageHandler(LuckyLotteryDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Codes without a case, such as 5, do nothing.
		switch (msg.what) {
			case 1 : {
				// 转盘动画结束
				activity.onSpinFinished();
			}
				break;
			case 2 : {
				// 查询货币并重刷界面状态
				activity.queryCurrency(activity.currencyType);
				activity.queryStatisticsAndRecords();
			}
				break;
			case 3 : {
				// 启动轮询刷新界面状态
				activity.startPollingIfReadyAndShow();
			}
				break;
			case 4 : {
				// 轮询刷新界面状态
				activity.queryStatisticsAndRecords();
			}
				break;
			case 6 : {
				activity.refreshPointer();
			}
				break;
		}
		// Returning true marks every message as consumed, so the Handler's own handleMessage is
		// not called.
		return true;
	}
}
