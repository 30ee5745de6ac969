/*
 * Recharge-prompt callback from CarMallFragment.showMessage; only a true click opens the recharge
 * list for the fragment's activity.
 */
package com.fenberix.yaya.ui.vip;

import android.view.View;

import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;
import com.fenberix.yaya.ui.recharge.RechargeNavigator;

class RechargeClickListener implements OnViewToggleClickListener {

    final CarMallFragment fragment;

    RechargeClickListener(CarMallFragment carMallFragment) {
        fragment = carMallFragment;
    }

    @Override
    public void onClick(View view, boolean selected) {
        if (selected) {
            RechargeNavigator.startRechargeList(fragment.getActivity());
        }
    }
}
