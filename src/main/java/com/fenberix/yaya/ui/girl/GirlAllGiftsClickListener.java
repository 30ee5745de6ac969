/*
 * Opens the recharge list from the all-gifts view, but only when the toggle reports a checked
 * state; unchecked clicks do nothing.
 */
package com.fenberix.yaya.ui.girl;

import android.view.View;

import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;
import com.fenberix.yaya.ui.recharge.RechargeNavigator;

/**
 * 礼物点击监听
 * 
 */
class GirlAllGiftsClickListener implements OnViewToggleClickListener{

final GirlAllGifts girlAllGifts;

	GirlAllGiftsClickListener(GirlAllGifts girlAllGifts) {
		this.girlAllGifts = girlAllGifts;
	}
	
	@Override
	public void onClick(View v, boolean is_checked) {
		if (is_checked) {
			RechargeNavigator.startRechargeList(girlAllGifts.getContext());
		}
	}



}
