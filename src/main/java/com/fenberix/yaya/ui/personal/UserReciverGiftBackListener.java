/*
 * Title-bar left-button listener that finishes UserReciverGiftActivity, leaving the screen.
 */
package com.fenberix.yaya.ui.personal;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class UserReciverGiftBackListener implements MyTitlebarView.TitlebarLeftClickListener {
	final UserReciverGiftActivity activity;
	
	UserReciverGiftBackListener(UserReciverGiftActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLeftClick(View v) {
		activity.finish();
	}
}
