/*
 * Handles a click on the left title-bar icon of the exercise detail page by calling finish on the
 * page it holds.
 */
package com.fenberix.yaya.ui.exercise;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 * Holds its page from construction, so each instance serves exactly one detail page.
 */
class ExerciseDetailBackListener implements MyTitlebarView.TitlebarLeftClickListener {

	final ExerciseDetailPage page;

	ExerciseDetailBackListener(ExerciseDetailPage page) {
		this.page = page;
	}

	@Override
	public void onLeftClick(View v) {
		page.finish();
	}
}
