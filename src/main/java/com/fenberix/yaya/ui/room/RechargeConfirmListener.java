/*
 * Opens the recharge list from the gift detail activity when a toggle-style click reports checked,
 * using the activity's context; unchecked clicks are ignored.
 */
package com.fenberix.yaya.ui.room;

import android.view.View;

import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;
import com.fenberix.yaya.ui.recharge.RechargeNavigator;

class RechargeConfirmListener implements OnViewToggleClickListener{
	
	final RoomEntityGiftDetailWebActivity activity;
	
	RechargeConfirmListener(RoomEntityGiftDetailWebActivity activity) {
		this.activity = activity;
	 }
	
	 @Override
	 public void onClick(View v, boolean isChecked) {
		if (isChecked) {
			RechargeNavigator.startRechargeList(activity.getContext());
		}
	 }
}
