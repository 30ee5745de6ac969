/*
 * Click listener that closes the dialog passed to its constructor when the bound view is tapped.
 */
package com.fenberix.yaya.ui.recharge;

import android.app.Dialog;
import android.view.View;

class RechargeDismissClickListener implements View.OnClickListener {

    final RechargeRebateActivity activity;
    final Dialog dialog;

    RechargeDismissClickListener(RechargeRebateActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
