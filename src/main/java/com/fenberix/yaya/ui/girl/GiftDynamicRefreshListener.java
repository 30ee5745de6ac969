/*
 * Pull-to-refresh listener for the gift record list. While the screen is not loading, each
 * direction posts code 0 when offline, or otherwise requests a page of gift records for the
 * screen's userId.
 */
package com.fenberix.yaya.ui.girl;

import android.os.Message;
import android.widget.ListView;

import com.fenberix.yaya.logic.GirlLogic;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.util.NetworkUtil2;

/**
 * 刷新监听
 *
 */
class GiftDynamicRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
		final GiftDynamic giftDynamic;

		GiftDynamicRefreshListener(GiftDynamic giftDynamic) {
			this.giftDynamic = giftDynamic;
		}
		
		@Override
		public void onPullDownToRefresh(
				PullToRefreshBase<ListView> refreshView) {
			final Message message;
			// While isLoading is true the pull is ignored, and no request or message is sent.
			if (!giftDynamic.isLoading) {
				if (!NetworkUtil2.isNetworkConnected(GiftDynamic.instance)) {
					message = Message.obtain();
					message.what = 0;
					giftDynamic.handler.sendMessage(message);
				} else {
					giftDynamic.page = 0;
					GirlLogic.queryGiftRecordReq(giftDynamic.page, giftDynamic.pageSize, giftDynamic.userId);
				}
			}
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			final Message message;
			if (!giftDynamic.isLoading) {
				if (!NetworkUtil2.isNetworkConnected(GiftDynamic.instance)) {
					message = Message.obtain();
					message.what = 0;
					giftDynamic.handler.sendMessage(message);
				} else {
					// Moves to the next page, e.g. from 0 to 1; the counter changes before the
					// request is sent.
					giftDynamic.page++;
					GirlLogic.queryGiftRecordReq(giftDynamic.page, giftDynamic.pageSize, giftDynamic.userId);
				}
			}
		}

}
