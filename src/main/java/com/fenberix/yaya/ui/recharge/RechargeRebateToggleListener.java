/*
 * Toggle listener that opens the recharge list screen when the switch becomes checked; unchecking
 * does nothing.
 */
package com.fenberix.yaya.ui.recharge;

import android.view.View;

import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;

class RechargeRebateToggleListener implements OnViewToggleClickListener {

    final RechargeRebateActivity activity;

    RechargeRebateToggleListener(RechargeRebateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view, boolean isChecked) {
        if (isChecked) {
            // Uses the single-argument navigator, so the intent carries no extras.
            RechargeNavigator.startRechargeList(activity.getContext());
        }

    }

}
