/*
 * Title-bar left-button handler that finishes the recharge list activity it was built with.
 */
package com.fenberix.yaya.ui.recharge;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class RechargeListTitleListener implements MyTitlebarView.OnLeftClickListener {

    final RechargeListActivity activity;

    RechargeListTitleListener(RechargeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }

}
