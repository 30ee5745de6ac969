/*
 * Pages the shop note list in IntegarMallNoteActivity. Pull-down resets pageIndex to 0 and pull-up
 * raises it by one. Each direction then queries YayaLogic with the user's id, that index and the
 * activity's pageSize.
 */
package com.fenberix.yaya.ui.integral_shop;

import android.widget.ListView;

import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class NoteListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final IntegarMallNoteActivity activity;
	
	
	NoteListRefreshListener (IntegarMallNoteActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.pageIndex = 0;
		YayaLogic.queryShopNote(activity.userManager.getFenberixId(), activity.pageIndex, activity.pageSize);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// pageIndex lives on the activity, so this increment builds on whatever value the last
		// refresh left there.
		activity.pageIndex++;
		YayaLogic.queryShopNote(activity.userManager.getFenberixId(), activity.pageIndex, activity.pageSize);
	}
}
