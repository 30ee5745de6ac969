/*
 * Handles the confirm dialog raised by WalletWithdrawListener: on confirm it opens BoundPhone
 * through the wrapped listener's activity, passing a "fromwallet" extra. No "isReplace" extra is
 * set, so BoundPhone runs in bind mode with its bind title. Cancel does nothing.
 */
package com.fenberix.yaya.ui.mywallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;
import com.fenberix.yaya.ui.personal.BoundPhone;

/**
 * WalletWithdrawListener 弹窗的监听器，确认后跳转绑定手机页面。
 */
class WalletBindPhoneListener implements OnViewToggleClickListener {

    final WalletWithdrawListener listener;

    WalletBindPhoneListener(WalletWithdrawListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v, boolean isSelect) {
        if (isSelect) {
            Intent intent1 = new Intent(this.listener.activity, BoundPhone.class);
            Bundle b = new Bundle();
            b.putString("fromwallet", "none");
            intent1.putExtras(b);
            this.listener.activity.startActivity(intent1);
        }
    }
}
