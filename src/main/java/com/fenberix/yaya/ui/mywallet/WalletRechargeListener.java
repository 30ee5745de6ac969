/*
 * Opens the recharge list from WalletActivity on click, through RechargeNavigator with the
 * activity's getActivity() result.
 */
package com.fenberix.yaya.ui.mywallet;

import android.view.View;

import com.fenberix.yaya.ui.recharge.RechargeNavigator;

/**
 * WalletActivity 的监听器，"充值"按钮点击时跳转充值页面。
 */
class WalletRechargeListener implements View.OnClickListener {

    final WalletActivity activity;

    WalletRechargeListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RechargeNavigator.startRechargeList(this.activity.getActivity());
    }
}
