/*
 * Closes the power screen when the title bar's left button is tapped.
 */
package com.fenberix.yaya.ui.personal;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class MyPowerTitlebarListener implements MyTitlebarView.OnLeftClickListener {
	final MyPowerActivity activity;
	MyPowerTitlebarListener(MyPowerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onLeftClick(View v) {
		activity.finish();
	}
}
