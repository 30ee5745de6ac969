/*
 * Passes the title bar's right button tap to the info editing screen's submitContent.
 */
package com.fenberix.yaya.ui.personal;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class ModifyUserInfoSaveListener implements MyTitlebarView.TitlebarRightClickListener {

	final ModifyUserInformation activity;

	ModifyUserInfoSaveListener(ModifyUserInformation activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRightClick(View v) {
		activity.submitContent();

	}

}
