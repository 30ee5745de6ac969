/*
 * Pull-to-refresh listener for the received-gift grid. Unless the screen's loading flag is set, it
 * requests the listed user's gifts as the current user, using page 0 on pull down and the next
 * page on pull up.
 */
package com.fenberix.yaya.ui.girl;

import android.widget.GridView;

import com.fenberix.yaya.logic.GirlLogic;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

/**
 * 刷新监听
 * 
 */
class GirlReceiveGiftRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
		final GirlReceiveGift girlReceiveGift;

		GirlReceiveGiftRefreshListener(GirlReceiveGift girlReceiveGift) {
			this.girlReceiveGift = girlReceiveGift;
		}
		
		@Override
		public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
			if (!girlReceiveGift.loading) {
				girlReceiveGift.page = 0;
				GirlLogic.queryUserGiftReq(girlReceiveGift.userId, girlReceiveGift.userManager.getCurrentUser().getFenberixId(), girlReceiveGift.page,
						girlReceiveGift.pageSize, girlReceiveGift.type);
			}
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
			if (!girlReceiveGift.loading) {
				// The page is raised before the request, and the activity appends any page other
				// than 0; e.g. page 1 becomes 2.
				girlReceiveGift.page++;
				GirlLogic.queryUserGiftReq(girlReceiveGift.userId, girlReceiveGift.userManager.getCurrentUser().getFenberixId(), girlReceiveGift.page,
						girlReceiveGift.pageSize, girlReceiveGift.type);
			}
		}

	}
