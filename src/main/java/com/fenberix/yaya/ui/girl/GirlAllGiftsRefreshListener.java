/*
 * Pull-to-refresh listener for the all-gifts grid. Unless the screen is loading, it requests items
 * of type "2" with a null second argument, restarting at page 0 on pull down and moving to the
 * next page on pull up.
 */
package com.fenberix.yaya.ui.girl;

import android.widget.GridView;

import com.fenberix.yaya.logic.GirlLogic;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

/**
 * 刷新监听
 * 
 */
class GirlAllGiftsRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
		final GirlAllGifts girlAllGifts;

		GirlAllGiftsRefreshListener(GirlAllGifts girlAllGifts) {
			this.girlAllGifts = girlAllGifts;
		}
		
		@Override
		public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
			if (!girlAllGifts.isLoading) {
				girlAllGifts.page = 0;
				GirlLogic.queryItemsReq("2", null, girlAllGifts.page, girlAllGifts.pageSize);
			}
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
			if (!girlAllGifts.isLoading) {
				// The page is raised before the request, e.g. from 1 to 2.
				girlAllGifts.page++;
				GirlLogic.queryItemsReq("2", null, girlAllGifts.page, girlAllGifts.pageSize);
			}
		}

	}
