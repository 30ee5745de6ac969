/*
 * Closes the user info editing screen when the title bar's left button is tapped.
 */
package com.fenberix.yaya.ui.personal;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class ModifyUserInfoTitlebarListener implements MyTitlebarView.OnLeftClickListener {

	final ModifyUserInformation activity;

	ModifyUserInfoTitlebarListener(ModifyUserInformation activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLeftClick(View v) {
		activity.finish();
	}

}
