/*
 * Reacts to the two-button dialog that the crowdfunding page shows when sending a gift needs a
 * recharge. Only the right button opens the recharge list, from the page's activity context.
 */
package com.fenberix.yaya.ui.exercise;

import android.view.View;

import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;
import com.fenberix.yaya.ui.recharge.RechargeNavigator;

class RechargeConfirmListener implements OnViewToggleClickListener {

	final YayaCrowdfundingActivityPage page;

	RechargeConfirmListener(YayaCrowdfundingActivityPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v, boolean isRight) {
		// Any other button press does nothing here and leaves the user on the page.
		if (isRight) {
			RechargeNavigator.startRechargeList(page.getActivityContext());
		}
	}
}
