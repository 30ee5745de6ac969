/*
 * Title-bar left-button handler that finishes the game card activity it was built with, closing
 * that screen.
 */
package com.fenberix.yaya.ui.recharge;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class RechargeGameCarTitleListener implements MyTitlebarView.OnLeftClickListener {

    final RechargeGameCarActivity activity;

    RechargeGameCarTitleListener(RechargeGameCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }

}
