/*
 * Title-bar left-button listener that closes the ChangePassword activity through finish().
 */
package com.fenberix.yaya.ui.personal;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class ChangePasswordBackListener implements MyTitlebarView.TitlebarLeftClickListener {
	final ChangePassword activity;
	
	ChangePasswordBackListener(ChangePassword activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLeftClick(View v) {
		activity.finish();
	}
}
