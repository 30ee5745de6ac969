/*
 * Applies dialog and menu results to the rebate screen on the handler's looper. Messages 2 to 7
 * copy the shared input text into the career, region, role, amount, phone or QQ view. Messages 8
 * and 9 set the gender code and label. Messages 80 to 83 show the name of the chosen gameUserTypes
 * entry.
 */
package com.fenberix.yaya.ui.recharge;

import android.os.Handler;
import android.os.Message;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TextUtil;

class RechargeRebateHandler extends Handler {

    final RechargeRebateActivity activity;

    RechargeRebateHandler(RechargeRebateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                // Career is also stored in pendingCareer; the other text fields live only in their
                // views.
                activity.pendingCareer = activity.douyaInput.getText().toString();
                activity.gameCareerView.setText(activity.douyaInput.getText().toString());
                break;

            case 3:
                activity.tvRegionName.setText(activity.douyaInput.getText().toString());
                break;

            case 4:
                activity.tvRoleName.setText(activity.douyaInput.getText().toString());
                break;

            case 5:
                // With no rebate rules loaded, the typed amount is used as is and the rebate is
                // zero. Otherwise calculateRebate derives both values from rechargeReturnInfos.
                if (activity.rechargeReturnInfos.size() == 0) {
                    if (activity.douyaInput.getText().toString() != null) {
                        // The confirm listener only sends 5 for values from 100 to 99999999, which
                        // fit in an int (maximum 2147483647).
                        activity.douyaAmount = Integer.parseInt(activity.douyaInput.getText().toString());
                        activity.douyaRebate = 0;
                        activity.douyaRebate = 0;
                    } else {
                        activity.douyaAmount = 0;
                        activity.douyaRebate = 0;
                        activity.douyaRebate = 0;
                    }
                } else {
                    activity.calculateRebate();
                }
                // The pay-money view shows the raw typed text, not the computed amount.
                activity.tvPayMoney.setText(activity.douyaInput.getText().toString());
                break;

            case 6:
                activity.tvPhone.setText(activity.douyaInput.getText().toString());
                break;

            case 7:
                activity.tvQq.setText(activity.douyaInput.getText().toString());
                break;

            case 8:
                // Code "1" pairs with the female label and code "2" with the male label.
                activity.sexCode = "1";
                activity.roleSexView.setText(TextUtil.getString2(R.string.female));
                break;

            case 9:
                activity.sexCode = "2";
                activity.roleSexView.setText(TextUtil.getString2(R.string.male));
                break;

            // The list index is what minus 80, matching the ActionItem id picked in the pay-type
            // menu, so gameUserTypes must hold at least that many entries.
            case 80:
                activity.payTypeView.setText(activity.gameUserTypes.get(0).getName());
                break;

            case 81:
                activity.payTypeView.setText(activity.gameUserTypes.get(1).getName());
                break;

            case 82:
                activity.payTypeView.setText(activity.gameUserTypes.get(2).getName());
                break;
            case 83:
                activity.payTypeView.setText(activity.gameUserTypes.get(3).getName());
                break;
        }
    };
}
