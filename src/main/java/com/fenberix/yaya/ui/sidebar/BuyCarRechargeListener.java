/*
 * Opens the recharge list from the buy-car activity when the toggle click listener reports a true
 * state. A false state does nothing.
 */
package com.fenberix.yaya.ui.sidebar;

import android.view.View;

import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;
import com.fenberix.yaya.ui.recharge.RechargeNavigator;

final class BuyCarRechargeListener implements OnViewToggleClickListener {
	private final BuyCarActivity activity;

	BuyCarRechargeListener(BuyCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view, boolean b) {
		if (b) {
			RechargeNavigator.startRechargeList(activity.getContext());
		}
	}
}
