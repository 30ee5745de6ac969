/*
 * Starts IntegralMallActivity from WalletActivity on click. The Intent is first stored in the
 * activity's intent field, replacing any earlier one.
 */
package com.fenberix.yaya.ui.mywallet;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.ui.integral_shop.IntegralMallActivity;

/**
 * WalletActivity 的监听器，封装"积分商城"按钮点击事件逻辑。
 */
class WalletIntegralMallListener implements View.OnClickListener {

    final WalletActivity activity;

    WalletIntegralMallListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.intent = new Intent(this.activity, IntegralMallActivity.class);
        this.activity.startActivity(this.activity.intent);
    }
}
