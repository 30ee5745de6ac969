/*
 * Submits a withdrawal from WithDrawActivityStepone. Offline, it shows the empty view in state 1.
 * Online, it sends the request only when selectedAmount does not exceed douyaNum, showing the
 * progress dialog first.
 */
package com.fenberix.yaya.ui.mywallet;

import android.view.View;

import com.fenberix.yaya.util.NetworkUtil2;

/**
 * WithDrawActivityStepone 的监听器，封装"提交"按钮点击事件逻辑。
 */
class WithDrawSubmitListener implements View.OnClickListener {

    final WithDrawActivityStepone activity;

    WithDrawSubmitListener(WithDrawActivityStepone activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtil2.isNetworkAvailable(this.activity)) {
            // An amount above the balance returns with no request and no message.
            if (this.activity.selectedAmount <= this.activity.douyaNum) {
                if (this.activity.progressDialog != null && !this.activity.progressDialog.isShowing()) {
                    this.activity.progressDialog.show();
                }
                this.activity.requestWithdraw();
            }
        } else {
            this.activity.emptyView.showState(1);
        }
    }
}
