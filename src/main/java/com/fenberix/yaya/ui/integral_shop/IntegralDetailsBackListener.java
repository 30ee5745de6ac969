/*
 * Closes the integral details screen when its title bar's left button is tapped, by calling finish
 * on the activity given at construction.
 */
package com.fenberix.yaya.ui.integral_shop;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class IntegralDetailsBackListener implements MyTitlebarView.TitlebarLeftClickListener {
	final IntegralDetailsActivity activity;
	
	
	IntegralDetailsBackListener(IntegralDetailsActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onLeftClick(View v) {
		activity.finish();
	}

}
