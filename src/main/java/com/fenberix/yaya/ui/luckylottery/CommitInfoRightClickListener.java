/*
 * Wires the commit-info title bar's right button to the activity, so each click calls its
 * commitInfo.
 */
package com.fenberix.yaya.ui.luckylottery;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class CommitInfoRightClickListener implements
		MyTitlebarView.TitlebarRightClickListener {
	final LuckyLotteryCommitInfoActivity activity;

	CommitInfoRightClickListener(LuckyLotteryCommitInfoActivity activity) {
		this.activity = activity;
	}

	public void onRightClick(View view) {
		activity.commitInfo();
	}

}
