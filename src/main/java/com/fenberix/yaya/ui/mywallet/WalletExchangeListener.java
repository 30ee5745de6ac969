/*
 * Shows the currency exchange dialog over WalletActivity on each click, styled with
 * R.style.userexchange and given the activity's userSession.
 */
package com.fenberix.yaya.ui.mywallet;

import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.sidebar.ExchangeCurrencyDialog;

/**
 * WalletActivity 的监听器，封装"兑换"按钮点击事件（弹出兑换对话框）。
 */
class WalletExchangeListener implements View.OnClickListener {

    final WalletActivity activity;

    WalletExchangeListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new ExchangeCurrencyDialog(this.activity, R.style.userexchange, this.activity.userSession).show();
    }
}
