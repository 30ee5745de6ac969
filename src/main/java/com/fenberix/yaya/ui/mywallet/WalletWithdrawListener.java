/*
 * Gates withdrawal on a bound phone. When WalletActivity.hasBoundPhone is set, it starts
 * WithDrawActivityStepone with the wallet balance under "DouYaNum". Otherwise it shows a
 * cancel/confirm dialog whose confirm side, via WalletBindPhoneListener, opens the phone-binding
 * page.
 */
package com.fenberix.yaya.ui.mywallet;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.util.TextUtil;

/**
 * WalletActivity 的监听器，封装"提现"按钮点击事件逻辑。
 */
class WalletWithdrawListener implements View.OnClickListener {

    final WalletActivity activity;

    WalletWithdrawListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // hasBoundPhone is a static flag read at click time, not a per-activity value.
        if (WalletActivity.hasBoundPhone) {
            Intent intent = new Intent(this.activity, WithDrawActivityStepone.class);
            intent.putExtra("DouYaNum", activity.balance);
            this.activity.startActivity(intent);
        } else {
            new DoubleButtonDialog(this.activity,
                    "你还未绑定手机号码，马上去绑定！",
                    TextUtil.getString2(R.string.cancel),
                    TextUtil.getString2(R.string.confirm),
                    new WalletBindPhoneListener(this)).show();
        }
    }
}
