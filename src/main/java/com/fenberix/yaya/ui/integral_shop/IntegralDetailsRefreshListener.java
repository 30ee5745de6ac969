/*
 * Answers both pull directions of the integral details ScrollView by requesting the score
 * introduction again through UserLogic with the argument "1".
 */
package com.fenberix.yaya.ui.integral_shop;

import android.widget.ScrollView;

import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class IntegralDetailsRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ScrollView> {
	final IntegralDetailsActivity activity;

	IntegralDetailsRefreshListener(IntegralDetailsActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		UserLogic.getScoreIntroduction("1");
	}

	/**
	 * Pull-up sends the same request as pull-down, because this listener keeps no page counter.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		UserLogic.getScoreIntroduction("1");
	}

}
