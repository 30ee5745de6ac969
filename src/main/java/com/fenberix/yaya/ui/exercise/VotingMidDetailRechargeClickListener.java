/*
 * On the voting mid-detail page, a confirmed dialog opens the recharge list through
 * RechargeNavigator. A declined dialog does nothing.
 */
package com.fenberix.yaya.ui.exercise;

import android.view.View;

import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;
import com.fenberix.yaya.ui.recharge.RechargeNavigator;

class VotingMidDetailRechargeClickListener implements OnViewToggleClickListener{
    final VotingMidDetailActivity activity;

    VotingMidDetailRechargeClickListener(VotingMidDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v, boolean confirm) {
        if (confirm) {
            RechargeNavigator.startRechargeList(activity);
        }
    }
}
