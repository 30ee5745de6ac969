/*
 * Passes a press on the title bar's left view to the feedback activity's confirmExit, rather than
 * finishing the activity directly.
 */
package com.fenberix.yaya.ui.sidebar;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class FeedbackLeftClickListener implements MyTitlebarView.OnLeftClickListener {
	final YayaFeedbackActivity activity;

	FeedbackLeftClickListener(YayaFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeftClick(View leftView) {
		activity.confirmExit();
	}
}
