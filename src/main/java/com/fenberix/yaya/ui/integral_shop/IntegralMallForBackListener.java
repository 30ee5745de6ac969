/*
 * Closes IntegralMallForActivity when its title bar's left button is tapped, by calling finish on
 * the activity passed at construction.
 */
package com.fenberix.yaya.ui.integral_shop;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class IntegralMallForBackListener implements MyTitlebarView.TitlebarLeftClickListener {
	final IntegralMallForActivity activity;

	IntegralMallForBackListener(IntegralMallForActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeftClick(View v) {
		activity.finish();
	}

}
