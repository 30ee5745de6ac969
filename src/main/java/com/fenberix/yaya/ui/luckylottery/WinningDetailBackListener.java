/*
 * Left title-bar button handler for the winning-detail screen; a click finishes the activity it
 * was built with.
 */
package com.fenberix.yaya.ui.luckylottery;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class WinningDetailBackListener implements MyTitlebarView.OnLeftClickListener {
	final LuckyLotteryWinningDetailActivity activity;

	WinningDetailBackListener(LuckyLotteryWinningDetailActivity activity) {
		this.activity = activity;
	}

	public void onLeftClick(View parent) {
		activity.finish();
	}
}
