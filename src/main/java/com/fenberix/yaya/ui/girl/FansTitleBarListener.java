/*
 * Finishes the fans activity when the left button of its title bar is tapped.
 */
package com.fenberix.yaya.ui.girl;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 * 标题栏监听器
 * 
 */
class FansTitleBarListener implements MyTitlebarView.OnLeftClickListener {
	final FansActivity fansActivity;

	FansTitleBarListener(FansActivity activity) {
		fansActivity = activity;
	}
	
	@Override
	public void onLeftClick(View view) {
		fansActivity.finish();
	}

}
