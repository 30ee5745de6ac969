package com.fenberix.yaya.ui.luckylottery;

import com.fenberix.yaya.R;

class LuckyLotteryPriceUpdater implements Runnable {
	final LuckyLotteryActivity activity;

	LuckyLotteryPriceUpdater(LuckyLotteryActivity activity) {
		this.activity = activity;
	}

	/**
	 * Free mode shows the free label. Otherwise a whole price is shown with no decimals and a
	 * fractional price with its decimals, followed by
	 * the currency label and the per-time suffix, e.g. 10.0 gives "10" plus the label.
	 */
	public void run() {
		if (activity.freeMode) {
			activity.pointerView.setText(activity
					.getString(R.string.lottery_free_txt));
		}else{
			if(activity.price % 1 == 0.0){
				activity.pointerView.setText(String.format("%.0f%s"+activity.getString(R.string.once),
						activity.price,activity.currencyLabels.get(activity.currencyType)));
			}
			else{
				activity.pointerView.setText(String.format("%s%s"+activity.getString(R.string.once), 
						activity.price,activity.currencyLabels.get(activity.currencyType)));
			}
			
		}
	}
}
