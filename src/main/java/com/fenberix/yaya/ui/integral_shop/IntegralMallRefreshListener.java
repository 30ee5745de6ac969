/*
 * Pages the integral list in IntegralMallActivity. Pull-down restarts at page 0 and pull-up moves
 * to the next page. Each direction then asks YayaLogic for pageSize items at the activity's
 * pageIndex for the current user's id.
 */
package com.fenberix.yaya.ui.integral_shop;

import android.widget.ScrollView;

import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class IntegralMallRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ScrollView> {
	final IntegralMallActivity activity;

	IntegralMallRefreshListener(IntegralMallActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		activity.pageIndex = 0;
		YayaLogic.queryIntegralList(
				activity.userManager.getUserInfo().getFenberixId(),
				activity.pageIndex, activity.pageSize);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// The index is raised before the request, so the first pull-up after a refresh at 0 asks
		// for page 1.
		activity.pageIndex++;
		YayaLogic.queryIntegralList(
				activity.userManager.getUserInfo().getFenberixId(),
				activity.pageIndex, activity.pageSize);
	}

}
