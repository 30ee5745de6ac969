/*
 * Title-bar right-button listener that passes the tap to ChangePassword.submitPassword(), so the
 * submit logic lives on the activity.
 */
package com.fenberix.yaya.ui.personal;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

//登陆密码
class ChangePasswordRightListener implements MyTitlebarView.TitlebarRightClickListener {
	final ChangePassword activity;
	
	ChangePasswordRightListener(ChangePassword activity) {
		this.activity = activity;
	}

	@Override
	public void onRightClick(View v) {
		activity.submitPassword();
	}
}
