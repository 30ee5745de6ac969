/*
 * Left title-bar button handler for the main lottery screen; a click finishes the
 * LuckyLotteryActivity it was built with.
 */
package com.fenberix.yaya.ui.luckylottery;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class LuckyLotteryBackListener implements MyTitlebarView.OnLeftClickListener {
	final LuckyLotteryActivity activity;

	LuckyLotteryBackListener(LuckyLotteryActivity activity) {
		this.activity = activity;
	}

	public void onLeftClick(View parent) {
		activity.finish();
	}
}
