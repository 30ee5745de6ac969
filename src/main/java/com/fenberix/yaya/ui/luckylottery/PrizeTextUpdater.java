/*
 * Sets the pointer label to the free-draw text when a free chance is available. Otherwise it shows
 * the price, the currency label for the current type and the once suffix.
 */
package com.fenberix.yaya.ui.luckylottery;

import com.fenberix.yaya.R;

class PrizeTextUpdater implements Runnable {

	final LuckyLotteryDialogActivity activity;

	PrizeTextUpdater(LuckyLotteryDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.hasFreeChance) {
			activity.pointerTv.setText(activity.getString(R.string.lottery_free_txt));
		} else {
			// price % 1 == 0 tests for a whole number: 5.0 prints as 5, while 2.5 prints as 2.50.
			if (activity.price % 1 == 0) {
				activity.pointerTv.setText(String.format("%.0f%s" + activity.getString(R.string.once), activity.price,
						activity.typeLabels.get(activity.currencyType)));
			} else {
				activity.pointerTv.setText(String.format("%.2f%s" + activity.getString(R.string.once), activity.price,
						activity.typeLabels.get(activity.currencyType)));
			}
		}
	}
}
