/*
 * Receives the payment SDK's result for a recharge and logs all three values it is given. On
 * result code 0 it shows a success dialog and calls queryCurrency to refresh the account; on any
 * other code it shows a failure dialog.
 */
package com.fenberix.yaya.ui.recharge;

import com.fenberix.yaya.util.log.Logger;
import com.iapppay.interfaces.callback.IPayResultCallback;

class RechargeResultCallback implements IPayResultCallback {

    final RechargeListActivity activity;

    RechargeResultCallback(RechargeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayResult(int resultCode, String s, String resultInfo) {
        Logger.log(RechargeListActivity.TAG, "resultCode:" + resultCode + "--s:" + s + "--resultInfo:" + resultInfo);
        // Only 0 counts as success; every nonzero code is reported as a failure without a new
        // query.
        if (resultCode == 0) {
            activity.showDialog("充值成功");
            activity.queryCurrency();
        } else {
            activity.showDialog("充值失败");
        }
    }

}
