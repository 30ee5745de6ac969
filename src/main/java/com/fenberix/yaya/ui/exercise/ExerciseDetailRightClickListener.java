/*
 * Handles a click on the right title-bar text of the crowdfunding page by opening the notice page
 * through openDetailPage.
 */
package com.fenberix.yaya.ui.exercise;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class ExerciseDetailRightClickListener implements MyTitlebarView.TitlebarRightClickListener {

	final YayaCrowdfundingActivityPage page;

	ExerciseDetailRightClickListener(YayaCrowdfundingActivityPage page) {
		this.page = page;
	}

	@Override
	public void onRightClick(View v) {
		// bindDetail installs this listener only after a detail has been received, so
		// openDetailPage has a detail to read.
		page.openDetailPage();
	}
}
