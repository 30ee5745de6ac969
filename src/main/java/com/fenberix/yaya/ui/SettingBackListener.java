/*
 * Title bar left-button handler that finishes the settings activity.
 */
package com.fenberix.yaya.ui;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 * 返回按钮监听器
 */
class SettingBackListener implements MyTitlebarView.OnLeftClickListener {

	final SettingActivity activity;

	SettingBackListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeftClick(View v) {
		activity.finish();
	}

}
