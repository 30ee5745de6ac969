/*
 * Opens the recharge list screen through RechargeNavigator when the toggle click reports true. A
 * false click does nothing here.
 */
package com.fenberix.yaya.ui.room.star;

import android.view.View;

import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;
import com.fenberix.yaya.ui.recharge.RechargeNavigator;

class StarRechargeClickListener implements OnViewToggleClickListener {
    final LiveStarRoomActivity1 activity;

    StarRechargeClickListener(LiveStarRoomActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v, boolean isRecharge) {
        if (isRecharge) {
            RechargeNavigator.startRechargeList(activity.getContext());
        }
    }
}
