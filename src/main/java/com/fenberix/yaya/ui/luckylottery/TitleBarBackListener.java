/*
 * Closes the history screen by finishing the activity when the title bar's left button is tapped.
 */
package com.fenberix.yaya.ui.luckylottery;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class TitleBarBackListener implements MyTitlebarView.OnLeftClickListener {

	final LuckyLotteryHistoryActivity activity;

	TitleBarBackListener(LuckyLotteryHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeftClick(View v) {
		activity.finish();
	}
}
