/*
 * Opens the recharge list from MyTQActivity when a toggle-style click reports isSelect as true,
 * the confirming side.
 */
package com.fenberix.yaya.ui.mywallet;

import android.view.View;

import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;
import com.fenberix.yaya.ui.recharge.RechargeNavigator;

/**
 * MyTQActivity 的监听器，回调确认时跳转充值页面。
 */
class MyTQRechargeListener implements OnViewToggleClickListener {

    final MyTQActivity activity;

    MyTQRechargeListener(MyTQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v, boolean isSelect) {
        // A false isSelect, the cancel side, does nothing.
        if (isSelect) {
            RechargeNavigator.startRechargeList(this.activity.getActivity());
        }
    }
}
