/*
 * Button handler of the low-balance dialog: the confirm button opens the recharge list.
 */
package com.fenberix.yaya.ui.goldegg;

import android.view.View;

import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;
import com.fenberix.yaya.ui.recharge.RechargeNavigator;

/**
 * Balance too low: confirm opens the recharge list.
 */
class RechargeDialogListener implements OnViewToggleClickListener {
	final GoldEggMainActivity activity;

	RechargeDialogListener(GoldEggMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view, boolean isOk) {
		// isOk is false for the cancel button, which opens nothing.
		if (isOk) {
			RechargeNavigator.startRechargeList(activity.getContext());
		}
	}
}
