/*
 * On click, sends a follow request from the logged-in user to the fans screen's userId, with the
 * fixed argument "1".
 */
package com.fenberix.yaya.ui.girl;

import android.view.View;

import com.fenberix.yaya.logic.GirlLogic;

/**
 * 关注按钮点击事件监听器
 * 
 */
class FansFocusClickListener implements View.OnClickListener {
	final FansActivity fansActivity;

	FansFocusClickListener(FansActivity activity) {
		fansActivity = activity;
	}
	
	@Override
	public void onClick(View v) {
    	GirlLogic.focusUserReq(fansActivity.userManager.getCurrentUser().getFenberixId(), fansActivity.userId, "1");
	}

}
