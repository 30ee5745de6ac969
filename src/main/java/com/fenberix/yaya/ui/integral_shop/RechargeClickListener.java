/*
 * Opens the recharge list through RechargeNavigator when the toggle click reports the pressed
 * state. A callback with isP false does nothing.
 */
package com.fenberix.yaya.ui.integral_shop;

import android.view.View;

import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;
import com.fenberix.yaya.ui.recharge.RechargeNavigator;

class RechargeClickListener implements OnViewToggleClickListener{
	final IntegralMallForActivity activity;
	
	
	RechargeClickListener(IntegralMallForActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v, boolean isP) {
		if(isP){
			RechargeNavigator.startRechargeList(activity.getContext());
		}
	}

}
