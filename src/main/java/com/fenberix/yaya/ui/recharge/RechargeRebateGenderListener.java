/*
 * Toggle listener for the role gender switch. Checked stores dialog type 1 and posts message 8;
 * unchecked stores type 2 and posts 9. The handler turns these into sex code "1" with the female
 * label, or "2" with the male label.
 */
package com.fenberix.yaya.ui.recharge;

import android.os.Message;
import android.view.View;

import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;

class RechargeRebateGenderListener implements OnViewToggleClickListener {

    final RechargeRebateActivity activity;

    RechargeRebateGenderListener(RechargeRebateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view, boolean isChecked) {
        Message m = new Message();
        if (isChecked) {
            activity.sexDialogType = 1;
            m.what = 8;
            activity.handler.sendMessage(m);
        } else {
            activity.sexDialogType = 2;
            m.what = 9;
            activity.handler.sendMessage(m);
        }
    }

}
