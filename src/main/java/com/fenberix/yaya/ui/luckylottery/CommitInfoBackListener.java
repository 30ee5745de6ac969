/*
 * Left title-bar button handler for the commit-info screen; a click finishes the activity passed
 * to the constructor.
 */
package com.fenberix.yaya.ui.luckylottery;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class CommitInfoBackListener implements MyTitlebarView.OnLeftClickListener {
	final LuckyLotteryCommitInfoActivity activity;

	CommitInfoBackListener(LuckyLotteryCommitInfoActivity activity) {
		this.activity = activity;
	}

	public void onLeftClick(View view) {
		activity.finish();
	}
}
