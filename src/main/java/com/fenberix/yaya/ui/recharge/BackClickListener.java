package com.fenberix.yaya.ui.recharge;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 * Closes the recharge screen from the title bar's back button.
 */
class BackClickListener implements MyTitlebarView.OnLeftClickListener {
	final RechargeMainActivity activity;

	BackClickListener(RechargeMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeftClick(View v) {
		activity.finish();
	}
}
