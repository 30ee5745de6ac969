/*
 * Closes RankingChildListActivity when its title bar's left button is tapped, by calling finish on
 * that activity.
 */
package com.fenberix.yaya.ui.list;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class RankingBackListener implements MyTitlebarView.TitlebarLeftClickListener {

	final RankingChildListActivity activity;
	
	RankingBackListener(RankingChildListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onLeftClick(View v) {
		activity.finish();
	}
}
